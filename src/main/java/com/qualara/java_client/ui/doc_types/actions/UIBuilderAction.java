/*
 * Menu action that opens a builder frame on a newly constructed dialog definition each time it
 * fires.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.BuilderFrame;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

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
        // Each invocation creates its own definition and frame, so repeated clicks open separate
        // editors.
        new BuilderFrame(new DialogDefinition()).showEditor(null);
    }
}
