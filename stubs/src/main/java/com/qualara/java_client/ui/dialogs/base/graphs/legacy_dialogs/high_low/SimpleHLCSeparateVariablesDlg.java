package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple high-low-close dialog for summaries of separate variables (see StandInProcedureDialog): high-low-close from the means of three variables in each category. */
public class SimpleHLCSeparateVariablesDlg extends StandInProcedureDialog {
    public SimpleHLCSeparateVariablesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_simple_seperate_variables", false, "GRAPH /HILO(SIMPLE)=MEAN({0}) MEAN({1}) MEAN({2}) BY {3}.", "High", "Low", "Close", "Category Axis");
    }
}
