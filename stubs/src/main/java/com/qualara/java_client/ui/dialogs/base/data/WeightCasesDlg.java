package com.qualara.java_client.ui.dialogs.base.data;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the weight cases dialog (see StandInProcedureDialog): the cases weighted by a variable. */
public class WeightCasesDlg extends StandInProcedureDialog {
    public WeightCasesDlg(JFrame owner) {
        super(owner, "data_weight_cases", true, "WEIGHT BY {0}.", "Frequency Variable");
    }
}
