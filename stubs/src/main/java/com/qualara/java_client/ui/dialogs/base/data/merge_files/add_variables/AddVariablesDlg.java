package com.qualara.java_client.ui.dialogs.base.data.merge_files.add_variables;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the add variables dialog (see StandInProcedureDialog): the variables added to the cases matched by the key variables. */
public class AddVariablesDlg extends StandInProcedureDialog {
    public AddVariablesDlg(JFrame owner) {
        super(owner, "data_merge_files_continue_add_vars", false, "MATCH FILES /FILE=* /BY {0}.", "Key Variables");
    }
}
