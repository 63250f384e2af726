package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D bar dialog with groups on X and variables on Z (see StandInProcedureDialog): 3-D bars of the variables' means in each category. */
public class ThreeDBarXgroupZvariableDlg extends StandInProcedureDialog {
    public ThreeDBarXgroupZvariableDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_variables", false, "XGRAPH CHART=({0}) [MEAN] [BAR] BY {1}[c] BY 1[c].", "Bars Represent", "X Category Axis");
    }
}
