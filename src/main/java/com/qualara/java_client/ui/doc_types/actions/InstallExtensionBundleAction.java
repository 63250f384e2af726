/*
 * Menu action that installs an extension bundle file the user chooses, through the shared
 * BuilderUtil instance.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.utilities.StatsCDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Installs an extension bundle (.spe) the user chooses.
 */
public class InstallExtensionBundleAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public InstallExtensionBundleAction() {
        super("utilities_install_extension_bundle");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f != null) {
            // Fresh application info is set on the shared BuilderUtil first, so the install call
            // that follows on the same singleton runs with this client's info.
            BuilderUtil.getInstance().setAppInfo(new StatsCDBAppInfo(false));
            BuilderUtil.getInstance().installExtensionBundle(null, true, false, true, f);
        }
    }
}
