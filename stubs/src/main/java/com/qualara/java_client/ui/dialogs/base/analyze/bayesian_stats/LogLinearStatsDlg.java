package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Bayesian Log-Linear Regression Models dialog (see StandInProcedureDialog): BAYES LOGLINEAR of the chosen variables (roles: Row Variable, Column Variable). */
public class LogLinearStatsDlg extends StandInProcedureDialog {
    public LogLinearStatsDlg(JFrame owner) {
        super(owner, "analyze_bayesian_log_linear", false, "BAYES LOGLINEAR {0} BY {1}.", "Row Variable", "Column Variable");
    }
}
