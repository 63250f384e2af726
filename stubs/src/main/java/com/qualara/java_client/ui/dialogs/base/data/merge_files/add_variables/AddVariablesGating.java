package com.qualara.java_client.ui.dialogs.base.data.merge_files.add_variables;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the add variables gating dialog (see StandInProcedureDialog): the variables added to the cases matched by the key variables. */
public class AddVariablesGating extends StandInProcedureDialog {
    public AddVariablesGating(JFrame owner) {
        super(owner, "data_merge_files_add_vars", false, "MATCH FILES /FILE=* /BY {0}.", "Key Variables");
    }
}
