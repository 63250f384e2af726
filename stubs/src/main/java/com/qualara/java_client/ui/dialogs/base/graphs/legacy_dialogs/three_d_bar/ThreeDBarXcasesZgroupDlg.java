package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D bar dialog with cases on X and groups on Z (see StandInProcedureDialog): 3-D bars of a variable's value in each case, by category. */
public class ThreeDBarXcasesZgroupDlg extends StandInProcedureDialog {
    public ThreeDBarXcasesZgroupDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_three_d_bar_xaxis_cases_zaxis_group", false, "XGRAPH CHART={0} [VALUE] [BAR] BY $CASENUM[c] BY {1}[c].", "Bars Represent", "Z Category Axis");
    }
}
