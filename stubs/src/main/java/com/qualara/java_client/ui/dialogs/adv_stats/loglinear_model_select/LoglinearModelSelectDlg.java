package com.qualara.java_client.ui.dialogs.adv_stats.loglinear_model_select;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Model Selection Loglinear Analysis dialog (see StandInProcedureDialog): HILOGLINEAR of the chosen variables (role: Factor(s)). */
public class LoglinearModelSelectDlg extends StandInProcedureDialog {
    public LoglinearModelSelectDlg(JFrame owner) {
        super(owner, "analyze_loglinear_model_sel", true, "HILOGLINEAR {0}.", "Factor(s)");
    }
}
