package com.qualara.java_client.ui.dialogs.adv_stats.loglinear_general;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the General Loglinear Analysis dialog (see StandInProcedureDialog): GENLOG of the chosen variables (role: Factor(s)). */
public class LoglinearGeneralDlg extends StandInProcedureDialog {
    public LoglinearGeneralDlg(JFrame owner) {
        super(owner, "analyze_loglinear_general", false, "GENLOG {0}.", "Factor(s)");
    }
}
