package com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the optimal scaling gating dialog (see StandInProcedureDialog): a multiple correspondence analysis of the variables. */
public class OptimalScalingGatingDlg extends StandInProcedureDialog {
    public OptimalScalingGatingDlg(JFrame owner) {
        super(owner, "analyze_data_reduction_opt_scaling", false, "MULTIPLE CORRES VARIABLES={0} /ANALYSIS={0}.", "Analysis Variables");
    }
}
