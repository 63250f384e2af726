/*
 * Builds a new OptionsDlg for the frame the action is invoked from and shows it. Each invocation
 * creates a fresh dialog instance rather than reusing one.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.dialogs.base.edit.OptionsDlg;
import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Opens the Options dialog (a tab for each group of options).
 */
public class EditOptionsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public EditOptionsAction() {
        super("edit_options");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        new OptionsDlg(frame).setVisible(true);
    }
}
