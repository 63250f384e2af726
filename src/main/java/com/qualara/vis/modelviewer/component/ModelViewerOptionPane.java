package com.qualara.vis.modelviewer.component;

import com.qualara.vis.modelviewer.copyright.Copyright;

import javax.swing.JOptionPane;

/**
 * The message boxes of the model viewer.
 */
@Copyright
public class ModelViewerOptionPane extends JOptionPane {
}
