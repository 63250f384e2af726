package com.qualara.java_client.ui.dialogs.base.analyze.time_series;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Time Series dialog (see StandInProcedureDialog): TSMODEL of the chosen variables (role: Dependent Variables). */
public class TimeSeriesDefineDatesAlertDlg extends StandInProcedureDialog {
    public TimeSeriesDefineDatesAlertDlg(JFrame owner) {
        super(owner, "analyze_time_series_alert", true, "TSMODEL /MODEL DEPENDENT={0}.", "Dependent Variables");
    }
}
