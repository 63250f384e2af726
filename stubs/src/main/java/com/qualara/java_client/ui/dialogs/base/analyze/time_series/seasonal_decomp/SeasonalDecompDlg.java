package com.qualara.java_client.ui.dialogs.base.analyze.time_series.seasonal_decomp;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Seasonal Decomposition dialog (see StandInProcedureDialog): SEASON of the chosen variables. */
public class SeasonalDecompDlg extends StandInProcedureDialog {
    public SeasonalDecompDlg(JFrame owner) {
        super(owner, "analyze_time_series_seasonal_decomp", true, "SEASON VARIABLES={0}.", "Variables");
    }
}
