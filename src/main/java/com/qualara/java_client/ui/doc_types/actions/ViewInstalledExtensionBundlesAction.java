/*
 * Menu action that hands its event to the static extension-manager opener of
 * ManageExtensionBundleAction, so that opener alone decides what is shown.
 */
package com.qualara.java_client.ui.doc_types.actions;

import java.awt.event.ActionEvent;

/**
 * Opens the extension manager on the extensions installed.
 */
public class ViewInstalledExtensionBundlesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ViewInstalledExtensionBundlesAction() {
        super("utilities_view_extension_bundles_dialog1");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        ManageExtensionBundleAction.showExtensionManager(e);
    }
}
