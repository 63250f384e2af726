package com.qualara.java_client.ui.doc_types.actions;

import java.awt.event.ActionEvent;

/**
 * Opens the custom dialog builder, where extension bundles are made.
 */
public class CreateExtensionBundleAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CreateExtensionBundleAction() {
        super("utilities_create_extension_bundle");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Bundles are made in the custom dialog builder, so this delegates to a fresh
        // UIBuilderAction.
        new UIBuilderAction().actionPerformed(e);
    }
}
