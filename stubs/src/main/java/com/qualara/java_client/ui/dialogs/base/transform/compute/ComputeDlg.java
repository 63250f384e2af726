package com.qualara.java_client.ui.dialogs.base.transform.compute;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the compute variable dialog (see StandInProcedureDialog): the target variable set from a variable. */
public class ComputeDlg extends StandInProcedureDialog {
    public ComputeDlg(JFrame owner) {
        super(owner, "transform_compute_variable", true, "COMPUTE {0}={1}.", "Target Variable", "Numeric Expression");
    }
}
