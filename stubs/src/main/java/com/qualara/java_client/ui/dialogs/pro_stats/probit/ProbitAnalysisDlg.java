package com.qualara.java_client.ui.dialogs.pro_stats.probit;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Probit Analysis dialog (see StandInProcedureDialog): PROBIT of the chosen variables (roles: Response Frequency, Total Observed, Covariate(s)). */
public class ProbitAnalysisDlg extends StandInProcedureDialog {
    public ProbitAnalysisDlg(JFrame owner) {
        super(owner, "analyze_regression_probit", true, "PROBIT {0} OF {1} WITH {2}.", "Response Frequency", "Total Observed", "Covariate(s)");
    }
}
