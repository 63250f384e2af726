package com.qualara.java_client.ui.dialogs.base.transform;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the create time series dialog (see StandInProcedureDialog): the target variable set to the differences of a series. */
public class TimeSeriesDlg extends StandInProcedureDialog {
    public TimeSeriesDlg(JFrame owner) {
        super(owner, "transform_create_time_series", true, "CREATE {0}=DIFF({1},1).", "Target Variable", "Variable");
    }
}
