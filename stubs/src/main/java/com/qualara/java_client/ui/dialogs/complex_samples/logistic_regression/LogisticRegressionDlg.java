package com.qualara.java_client.ui.dialogs.complex_samples.logistic_regression;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples logistic regression dialog (see StandInProcedureDialog): a logistic regression of the dependent variable on the factors. */
public class LogisticRegressionDlg extends StandInProcedureDialog {
    public LogisticRegressionDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_logit_regr_main", false, "CSLOGISTIC {0} BY {1}.", "Dependent Variable", "Factors");
    }
}
