/*
 * Asks the procedure dialog manager to reset the stored sizes and places of its dialogs; it uses
 * no frame and, with no override, is always enabled.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;

import java.awt.event.ActionEvent;

/**
 * Forgets the sizes and places the dialogs were left at.
 */
public class ResetDialogSizesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ResetDialogSizesAction() {
        super("window_reset_dialog_loc_and_size");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        ProcedureDlgMgr.getMgr().resetWindowSizeAndLocation();
    }
}
