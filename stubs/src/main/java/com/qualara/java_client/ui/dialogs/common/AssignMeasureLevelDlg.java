package com.qualara.java_client.ui.dialogs.common;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Assign Measurement Level dialog (see StandInProcedureDialog): VARIABLE LEVEL of the chosen variables (role: Scale). */
public class AssignMeasureLevelDlg extends StandInProcedureDialog {
    public AssignMeasureLevelDlg(JFrame owner) {
        super(owner, "data_assign_measurelevel", false, "VARIABLE LEVEL {0} (SCALE).", "Scale");
    }
}
