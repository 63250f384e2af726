package com.qualara.vis.modelviewer.view.common;

import com.qualara.vis.component.Controller;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.interactivity.InformationController;
import com.qualara.vis.modelviewer.view.ViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view that shows a panel of information rather than a chart; its first controller is the
 * InformationController holding the panel, which printing and export draw.
 */
@Copyright
public abstract class InformationView extends GraphboardView {

	private JPanel panel;

	protected InformationView(ViewType type, DataModel dataModel) {
		super(type, dataModel);
	}

	/** Makes the panel of the view in the locale. */
	protected abstract JPanel buildInformationPanel(Locale locale);

	@Override
	public List<Controller> getUserController(Locale locale, Graphboard gb) {
		// Built once; the controller holds the panel returned here, so the panel must exist before
		// the controller.
		if (userConts == null) {
			userConts = new ArrayList<Controller>();
			userConts.add(new InformationController(getPanel(locale)));
		}
		return userConts;
	}

	/**
	 * The panel is built once, in the locale of the first call, and kept; later calls in other
	 * locales get the same panel. Synchronized so two callers cannot both build it.
	 */
	private synchronized JPanel getPanel(Locale locale) {
		if (panel == null) {
			panel = buildInformationPanel(locale);
		}
		return panel;
	}

	@Override
	public JComponent getComponent() {
		return getPanel(dataModel.getUiLocale());
	}

	@Override
	public void rebuild() {
		// Only lays the kept panel out again; it does not call buildInformationPanel again, so the
		// text stays as first built.
		getPanel(dataModel.getUiLocale()).revalidate();
	}
}
