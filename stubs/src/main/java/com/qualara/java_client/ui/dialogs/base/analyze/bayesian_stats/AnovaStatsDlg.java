package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Bayesian One-way ANOVA dialog (see StandInProcedureDialog): BAYES ANOVA of the chosen variables (roles: Dependent, Factor). */
public class AnovaStatsDlg extends StandInProcedureDialog {
    public AnovaStatsDlg(JFrame owner) {
        super(owner, "analyze_bayesian_oneway_anova", true, "BAYES ANOVA {0} BY {1}.", "Dependent", "Factor");
    }
}
