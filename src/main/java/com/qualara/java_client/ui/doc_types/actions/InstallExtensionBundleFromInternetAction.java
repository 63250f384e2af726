/*
 * Menu action that opens the same extension manager dialog as ManageExtensionBundleAction, passing
 * its event so the dialog is owned by the frame of the event source.
 */
package com.qualara.java_client.ui.doc_types.actions;

import java.awt.event.ActionEvent;

/**
 * Opens the extension manager on the extensions the hub offers.
 */
public class InstallExtensionBundleFromInternetAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public InstallExtensionBundleFromInternetAction() {
        super("utilities_install_extension_bundle_from_internet");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        ManageExtensionBundleAction.showExtensionManager(e);
    }
}
