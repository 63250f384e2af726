package com.qualara.vis.modelviewer.component;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The panel of view icons above the model viewer's views.
 */
@Copyright
public class IconPanel extends JPanel {

	public IconPanel() {
		super(new FlowLayout(FlowLayout.LEFT));
		// Focusable, so the panel itself can take focus even when it holds no icons.
		setFocusable(true);
	}
}
