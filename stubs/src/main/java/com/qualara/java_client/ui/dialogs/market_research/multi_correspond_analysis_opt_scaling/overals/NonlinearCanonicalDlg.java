package com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling.overals;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the nonlinear canonical correlation dialog (see StandInProcedureDialog): a nonlinear canonical correlation analysis of the variables. */
public class NonlinearCanonicalDlg extends StandInProcedureDialog {
    public NonlinearCanonicalDlg(JFrame owner) {
        super(owner, "analyze_data_reduction_opt_scaling_nonlinear_can", false, "OVERALS VARIABLES={0} /ANALYSIS={0}.", "Variables");
    }
}
