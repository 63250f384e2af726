package com.qualara.java_client.ui.doc_types.actions;

import java.awt.event.ActionEvent;

/**
 * Opens the custom dialog builder (for dialogs of extension commands).
 */
public class EnhancedUIBuilderAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public EnhancedUIBuilderAction() {
        super("utilities_ui_builder_enhanced");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Opens the same builder as the plain entry, by delegating to a fresh UIBuilderAction.
        new UIBuilderAction().actionPerformed(e);
    }
}
