package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the error bar dialog (see StandInProcedureDialog): simple error bars of a variable for each category. */
public class ErrorBarDlg extends StandInProcedureDialog {
    public ErrorBarDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_error_bar", false, "GRAPH /ERRORBAR={0} BY {1}.", "Variable", "Category Axis");
    }
}
