package com.qualara.java_client.ui.dialogs.base.data.merge_files.add_cases;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the add cases gating dialog (see StandInProcedureDialog): the cases added, with the variables kept. */
public class AddCasesGating extends StandInProcedureDialog {
    public AddCasesGating(JFrame owner) {
        super(owner, "data_merge_files_add_cases", false, "ADD FILES /FILE=* /KEEP={0}.", "Variables in New Active Dataset");
    }
}
