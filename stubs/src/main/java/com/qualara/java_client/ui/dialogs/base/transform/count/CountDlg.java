package com.qualara.java_client.ui.dialogs.base.transform.count;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the count values within cases dialog (see StandInProcedureDialog): the target variable set to the number of the variables missing in each case. */
public class CountDlg extends StandInProcedureDialog {
    public CountDlg(JFrame owner) {
        super(owner, "transform_count_values", true, "COUNT {0}={1}(MISSING).", "Target Variable", "Numeric Variables");
    }
}
