package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Bayesian Linear Regression dialog (see StandInProcedureDialog): BAYES REGRESSION of the chosen variables (roles: Dependent, Covariate(s)). */
public class BULRStatsDlg extends StandInProcedureDialog {
    public BULRStatsDlg(JFrame owner) {
        super(owner, "analyze_bayesian_univariate_regression", true, "BAYES REGRESSION {0} WITH {1}.", "Dependent", "Covariate(s)");
    }
}
