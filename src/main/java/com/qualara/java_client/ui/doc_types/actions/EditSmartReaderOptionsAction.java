/*
 * Opens the Options dialog under the reader's own action id by running a new EditOptionsAction
 * with the same event.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;

import java.awt.event.ActionEvent;

/**
 * Opens the options of the reader.
 */
public class EditSmartReaderOptionsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public EditSmartReaderOptionsAction() {
        super("edit_smartreader_options");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        new EditOptionsAction().actionPerformed(e);
    }

    /**
     * The entry is shown only when VersionInfo.isSmartReader is true.
     */
    public boolean showMenu() {
        return VersionInfo.isSmartReader();
    }
}
