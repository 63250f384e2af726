package com.qualara.java_client.ui.dialogs.base.data.compare_files;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the compare datasets gating dialog (see StandInProcedureDialog): the comparison of the fields of the cases matched by their ids. */
public class CompareDatasetsGating extends StandInProcedureDialog {
    public CompareDatasetsGating(JFrame owner) {
        super(owner, "data_compare_dataset", false, "COMPARE DATASETS /CASEID {0} /VARIABLES {1}.", "Case IDs", "Fields to Compare");
    }
}
