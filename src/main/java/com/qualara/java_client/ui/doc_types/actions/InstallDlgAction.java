/*
 * Menu action that installs a custom dialog package file the user chooses: it reads the package
 * into a dialog definition, validates the definition's syntax and menu location against the source
 * frame, and deploys it only when reading and validation both succeed.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.CustomDlgInstaller;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Installs a custom dialog package (.spd) the user chooses.
 */
public class InstallDlgAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public InstallDlgAction() {
        super("utilities_install_dialog");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        // Nothing happens when chooseFile returns no file.
        if (f != null) {
            SpssFrame frame = getFrame(e);
            CustomDlgInstaller installer = new CustomDlgInstaller(frame, f, false);
            DialogDefinition def = CustomDlgInstaller.readPackageFile(f, true);
            if (def != null && installer.validateSyntaxAndMenuLocation(frame, def, false)) {
                installer.deploySpecification(true, frame, def, true, false);
            }
        }
    }
}
