package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D bar dialog with cases on X and variables on Z (see StandInProcedureDialog): 3-D bars of the variables' values in each case. */
public class ThreeDBarXcasesZvariableDlg extends StandInProcedureDialog {
    public ThreeDBarXcasesZvariableDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_three_d_bar_xaxis_cases_zaxis_variables", true, "XGRAPH CHART=({0}) [VALUE] [BAR] BY $CASENUM[c] BY 1[c].", "Bars Represent");
    }
}
