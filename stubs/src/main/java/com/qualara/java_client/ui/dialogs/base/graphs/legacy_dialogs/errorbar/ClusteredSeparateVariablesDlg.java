package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered error bar dialog for summaries of separate variables (see StandInProcedureDialog): error bars of the variables for each category. */
public class ClusteredSeparateVariablesDlg extends StandInProcedureDialog {
    public ClusteredSeparateVariablesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_error_bar_clustered_separate_variables", false, "GRAPH /ERRORBAR={0} BY {1}.", "Variables", "Category Axis");
    }
}
