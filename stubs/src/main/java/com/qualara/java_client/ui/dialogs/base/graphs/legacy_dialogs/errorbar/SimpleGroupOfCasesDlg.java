package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple error bar dialog for groups of cases (see StandInProcedureDialog): error bars of a variable for each category. */
public class SimpleGroupOfCasesDlg extends StandInProcedureDialog {
    public SimpleGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_error_bar_simple_group_of_cases", false, "GRAPH /ERRORBAR={0} BY {1}.", "Variable", "Category Axis");
    }
}
