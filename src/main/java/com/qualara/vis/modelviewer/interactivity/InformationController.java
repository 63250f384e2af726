package com.qualara.vis.modelviewer.interactivity;

import com.qualara.vis.component.Controller;
import com.qualara.vis.modelviewer.copyright.Copyright;

import javax.swing.JPanel;

/**
 * The controller of an information view: it holds the panel of text the view shows instead of
 * a chart.
 */
@Copyright
public class InformationController implements Controller {

	private final JPanel informationPanel;

	public InformationController(JPanel informationPanel) {
		this.informationPanel = informationPanel;
	}

	public JPanel getInformationPanel() {
		return informationPanel;
	}

	/**
	 * Nothing to attach or detach: the panel shows text and listens to no chart.
	 */
	public void attach() {
	}

	public void detach() {
	}
}
