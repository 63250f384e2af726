package com.qualara.java_client.ui.dialogs.adv_stats.cox_reg_w_time_dep;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Cox Regression with Time-Dependent Covariates dialog (see StandInProcedureDialog): COXREG of the chosen variables (roles: Time, Status, Covariates). */
public class CoxRegressionDlgTimeDep extends StandInProcedureDialog {
    public CoxRegressionDlgTimeDep(JFrame owner) {
        super(owner, "analyze_survival_cox_reg_time_cov", true, "COXREG {0} /STATUS={1} /METHOD=ENTER {2}.", "Time", "Status", "Covariates");
    }
}
