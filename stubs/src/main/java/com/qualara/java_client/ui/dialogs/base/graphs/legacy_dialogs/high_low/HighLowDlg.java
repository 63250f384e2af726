package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the high-low charts dialog (see StandInProcedureDialog): a simple high-low-close chart of the counts of each category. */
public class HighLowDlg extends StandInProcedureDialog {
    public HighLowDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low", false, "GRAPH /HILO(SIMPLE)=COUNT BY {0} BY {1}.", "Category Axis", "Define High-Low-Close by");
    }
}
