package com.qualara.java_client.ui.dialogs.base.analyze.time_series.auto_correlation;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Autocorrelations dialog (see StandInProcedureDialog): ACF of the chosen variables. */
public class AutoCorrelationDlg extends StandInProcedureDialog {
    public AutoCorrelationDlg(JFrame owner) {
        super(owner, "analyze_time_series_autocorrelatios", true, "ACF VARIABLES={0}.", "Variables");
    }
}
