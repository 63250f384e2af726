/*
 * Opens the extension manager by calling the static showExtensionManager of
 * ManageExtensionBundleAction with this action's event, so the manager's code lives in that class.
 */
package com.qualara.java_client.ui.doc_types.actions;

import java.awt.event.ActionEvent;

/**
 * Opens the extension manager to change the extensions installed.
 */
public class EditInstalledExtensionBundlesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public EditInstalledExtensionBundlesAction() {
        super("utilities_edit_extension_bundles_dialog");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        ManageExtensionBundleAction.showExtensionManager(e);
    }
}
