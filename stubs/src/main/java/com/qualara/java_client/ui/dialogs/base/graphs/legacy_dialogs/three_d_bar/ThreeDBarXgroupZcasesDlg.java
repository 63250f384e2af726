package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D bar dialog with groups on X and cases on Z (see StandInProcedureDialog): 3-D bars of a variable's value in each case, by category. */
public class ThreeDBarXgroupZcasesDlg extends StandInProcedureDialog {
    public ThreeDBarXgroupZcasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_cases", false, "XGRAPH CHART={0} [VALUE] [BAR] BY {1}[c] BY $CASENUM[c].", "Bars Represent", "X Category Axis");
    }
}
