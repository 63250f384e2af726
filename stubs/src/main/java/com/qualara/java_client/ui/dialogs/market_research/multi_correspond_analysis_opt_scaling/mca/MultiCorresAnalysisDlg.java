package com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling.mca;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multiple correspondence analysis dialog (see StandInProcedureDialog): a multiple correspondence analysis of the variables. */
public class MultiCorresAnalysisDlg extends StandInProcedureDialog {
    public MultiCorresAnalysisDlg(JFrame owner) {
        super(owner, "analyze_data_reduction_opt_scaling_multi_corres", false, "MULTIPLE CORRES VARIABLES={0} /ANALYSIS={0}.", "Analysis Variables");
    }
}
