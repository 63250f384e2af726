package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D bar charts dialog (see StandInProcedureDialog): 3-D bars of the counts of each pair of categories. */
public class ThreeDBarDlg extends StandInProcedureDialog {
    public ThreeDBarDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_three_d_bar", false, "XGRAPH CHART=([COUNT] [BAR]) BY {0}[c] BY {1}[c].", "X Category Axis", "Z Category Axis");
    }
}
