package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered bar dialog for summaries of separate variables (see StandInProcedureDialog): clustered bars of the variables' means in each category. */
public class ClusteredSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public ClusteredSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_clustered_separate_variable", false, "GRAPH /BAR(GROUPED)=MEAN({0}) BY {1}.", "Bars Represent", "Category Axis");
    }
}
