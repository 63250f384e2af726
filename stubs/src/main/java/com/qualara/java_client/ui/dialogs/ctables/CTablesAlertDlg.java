package com.qualara.java_client.ui.dialogs.ctables;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Custom Tables dialog (see StandInProcedureDialog): CTABLES of the chosen variables (role: Rows). */
public class CTablesAlertDlg extends StandInProcedureDialog {
    public CTablesAlertDlg(JFrame owner) {
        super(owner, "analyze_tables_cust_tables_alert", false, "CTABLES /TABLE {0}.", "Rows");
    }
}
