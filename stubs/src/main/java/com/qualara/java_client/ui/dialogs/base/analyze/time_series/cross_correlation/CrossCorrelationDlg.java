package com.qualara.java_client.ui.dialogs.base.analyze.time_series.cross_correlation;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Cross-Correlations dialog (see StandInProcedureDialog): CCF of the chosen variables. */
public class CrossCorrelationDlg extends StandInProcedureDialog {
    public CrossCorrelationDlg(JFrame owner) {
        super(owner, "analyze_time_series_cross_correlations", true, "CCF VARIABLES={0}.", "Variables");
    }
}
