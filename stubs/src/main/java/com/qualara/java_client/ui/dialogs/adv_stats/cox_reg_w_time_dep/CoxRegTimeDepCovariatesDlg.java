package com.qualara.java_client.ui.dialogs.adv_stats.cox_reg_w_time_dep;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Compute Time-Dependent Covariate dialog (see StandInProcedureDialog): COXREG of the chosen variables (roles: Time, Status, Covariates). */
public class CoxRegTimeDepCovariatesDlg extends StandInProcedureDialog {
    public CoxRegTimeDepCovariatesDlg(JFrame owner) {
        super(owner, "analyze_survival_cox_time_cov", true, "COXREG {0} /STATUS={1} /METHOD=ENTER {2}.", "Time", "Status", "Covariates");
    }
}
