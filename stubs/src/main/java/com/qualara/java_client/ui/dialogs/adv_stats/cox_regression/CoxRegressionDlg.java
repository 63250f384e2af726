package com.qualara.java_client.ui.dialogs.adv_stats.cox_regression;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Cox Regression dialog (see StandInProcedureDialog): COXREG of the chosen variables (roles: Time, Status, Covariates). */
public class CoxRegressionDlg extends StandInProcedureDialog {
    public CoxRegressionDlg(JFrame owner) {
        super(owner, "analyze_survival_cox_reg", true, "COXREG {0} /STATUS={1} /METHOD=ENTER {2}.", "Time", "Status", "Covariates");
    }
}
