package com.qualara.java_client.ui.dialogs.base.transform;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the shift values dialog (see StandInProcedureDialog): the result variable set to the previous case's value of a variable. */
public class ShiftValuesDlg extends StandInProcedureDialog {
    public ShiftValuesDlg(JFrame owner) {
        super(owner, "transform_shift_values", false, "SHIFT VALUES VARIABLE={0} RESULT={1} LAG=1.", "Variable", "Result Variable");
    }
}
