package com.qualara.java_client.ui.dialogs.base.data.select_cases;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the select cases dialog (see StandInProcedureDialog): the cases filtered by a variable. */
public class SelectCasesDlg extends StandInProcedureDialog {
    public SelectCasesDlg(JFrame owner) {
        super(owner, "data_select_cases", true, "FILTER BY {0}.", "Use Filter Variable");
    }
}
