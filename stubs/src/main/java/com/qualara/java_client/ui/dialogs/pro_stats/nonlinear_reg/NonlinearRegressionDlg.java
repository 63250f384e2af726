package com.qualara.java_client.ui.dialogs.pro_stats.nonlinear_reg;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Nonlinear Regression dialog (see StandInProcedureDialog): NLR of the chosen variables (role: Dependent). */
public class NonlinearRegressionDlg extends StandInProcedureDialog {
    public NonlinearRegressionDlg(JFrame owner) {
        super(owner, "analyze_regression_nonlinear", true, "NLR {0}.", "Dependent");
    }
}
