package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered range bar dialog for summaries of separate variables (see StandInProcedureDialog): range bars from the means of two variables in each category. */
public class ClusteredRBSeparateVariablesDlg extends StandInProcedureDialog {
    public ClusteredRBSeparateVariablesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_clustered_range_bar_seperate_variables", false, "GRAPH /HILO(GROUPED)=MEAN({0}) MEAN({1}) BY {2}.", "1st", "2nd", "Category Axis");
    }
}
