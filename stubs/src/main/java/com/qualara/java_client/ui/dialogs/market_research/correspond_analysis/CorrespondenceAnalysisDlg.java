package com.qualara.java_client.ui.dialogs.market_research.correspond_analysis;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the correspondence analysis dialog (see StandInProcedureDialog): the correspondence analysis of the row and column variables. */
public class CorrespondenceAnalysisDlg extends StandInProcedureDialog {
    public CorrespondenceAnalysisDlg(JFrame owner) {
        super(owner, "analyze_data_reduction_corr_analysis", false, "CORRESPONDENCE TABLE={0} BY {1}.", "Row", "Column");
    }
}
