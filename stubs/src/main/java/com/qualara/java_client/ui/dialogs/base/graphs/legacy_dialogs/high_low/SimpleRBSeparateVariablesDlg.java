package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple range bar dialog for summaries of separate variables (see StandInProcedureDialog): range bars from the means of two variables in each category. */
public class SimpleRBSeparateVariablesDlg extends StandInProcedureDialog {
    public SimpleRBSeparateVariablesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_simple_range_bar_seperate_variables", false, "GRAPH /HILO(SIMPLE)=MEAN({0}) MEAN({1}) BY {2}.", "1st", "2nd", "Category Axis");
    }
}
