package com.qualara.java_client.ui.dialogs.adv_stats.logit;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Logit Loglinear Analysis dialog (see StandInProcedureDialog): GENLOG of the chosen variables (roles: Dependent, Factor(s)). */
public class LogitDlg extends StandInProcedureDialog {
    public LogitDlg(JFrame owner) {
        super(owner, "analyze_loglinear_logit", false, "GENLOG {0} BY {1}.", "Dependent", "Factor(s)");
    }
}
