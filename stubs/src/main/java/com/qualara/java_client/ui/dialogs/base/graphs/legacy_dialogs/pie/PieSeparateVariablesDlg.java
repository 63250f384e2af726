package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the pie dialog for summaries of separate variables (see StandInProcedureDialog): a pie of the sums of the variables. */
public class PieSeparateVariablesDlg extends StandInProcedureDialog {
    public PieSeparateVariablesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_pie_summary_sep_vars", true, "GRAPH /PIE=SUM({0}).", "Slices Represent");
    }
}
