package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D bar dialog with groups on X and Z (see StandInProcedureDialog): 3-D bars of the counts of each pair of categories. */
public class ThreeDBarXgroupZgroupDlg extends StandInProcedureDialog {
    public ThreeDBarXgroupZgroupDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_group", false, "XGRAPH CHART=([COUNT] [BAR]) BY {0}[c] BY {1}[c].", "X Category Axis", "Z Category Axis");
    }
}
