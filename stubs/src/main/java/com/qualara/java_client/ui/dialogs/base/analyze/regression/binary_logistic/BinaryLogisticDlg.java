package com.qualara.java_client.ui.dialogs.base.analyze.regression.binary_logistic;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Logistic Regression dialog (see StandInProcedureDialog): LOGISTIC REGRESSION of the chosen variables (roles: Dependent, Covariates). */
public class BinaryLogisticDlg extends StandInProcedureDialog {
    public BinaryLogisticDlg(JFrame owner) {
        super(owner, "analyze_regression_binary_logist", false, "LOGISTIC REGRESSION VARIABLES {0} /METHOD=ENTER {1}.", "Dependent", "Covariates");
    }
}
