package com.qualara.java_client.ui.dialogs.base.data;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the sort cases dialog (see StandInProcedureDialog): the cases sorted by the variables. */
public class SortCasesDlg extends StandInProcedureDialog {
    public SortCasesDlg(JFrame owner) {
        super(owner, "data_sort_cases", false, "SORT CASES BY {0}.", "Sort by");
    }
}
