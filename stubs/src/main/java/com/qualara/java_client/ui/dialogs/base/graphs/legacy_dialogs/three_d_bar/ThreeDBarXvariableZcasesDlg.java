package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D bar dialog with variables on X and cases on Z (see StandInProcedureDialog): 3-D bars of the variables' values in each case. */
public class ThreeDBarXvariableZcasesDlg extends StandInProcedureDialog {
    public ThreeDBarXvariableZcasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_three_d_bar_xaxis_variables_zaxis_cases", true, "XGRAPH CHART=({0}) [VALUE] [BAR] BY 1[c] BY $CASENUM[c].", "Bars Represent");
    }
}
