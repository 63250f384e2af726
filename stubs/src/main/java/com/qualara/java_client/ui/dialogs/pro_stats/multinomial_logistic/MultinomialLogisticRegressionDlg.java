package com.qualara.java_client.ui.dialogs.pro_stats.multinomial_logistic;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Multinomial Logistic Regression dialog (see StandInProcedureDialog): NOMREG of the chosen variables (roles: Dependent, Factor(s)). */
public class MultinomialLogisticRegressionDlg extends StandInProcedureDialog {
    public MultinomialLogisticRegressionDlg(JFrame owner) {
        super(owner, "analyze_regression_multi_logist", false, "NOMREG {0} BY {1}.", "Dependent", "Factor(s)");
    }
}
