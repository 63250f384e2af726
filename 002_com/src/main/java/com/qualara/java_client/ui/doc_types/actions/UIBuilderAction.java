package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;

import java.awt.event.ActionEvent;

/**
 * Opens the custom dialog builder.
 */
public class UIBuilderAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public UIBuilderAction() {
        super("utilities_ui_builder");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        BuilderFrame frame = new BuilderFrame();
        frame.setTitle(ResUtil.getString(mActionId));
        frame.setSize(800, 600);
        frame.setVisible(true);
    }
}
