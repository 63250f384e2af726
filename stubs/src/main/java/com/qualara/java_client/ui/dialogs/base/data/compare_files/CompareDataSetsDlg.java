package com.qualara.java_client.ui.dialogs.base.data.compare_files;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the compare datasets dialog (see StandInProcedureDialog): the comparison of the fields of the cases matched by their ids. */
public class CompareDataSetsDlg extends StandInProcedureDialog {
    public CompareDataSetsDlg(JFrame owner) {
        super(owner, "data_compare_dataset_continue_gating", false, "COMPARE DATASETS /CASEID {0} /VARIABLES {1}.", "Case IDs", "Fields to Compare");
    }
}
