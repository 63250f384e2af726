package com.qualara.java_client.ui.dialogs.pro_stats.two_st_least_squares;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Two-Stage Least Squares dialog (see StandInProcedureDialog): 2SLS of the chosen variables (roles: Dependent, Explanatory, Instrumental). */
public class TwoStageLeastSquaresDlg extends StandInProcedureDialog {
    public TwoStageLeastSquaresDlg(JFrame owner) {
        super(owner, "analyze_regression_least_squares", true, "2SLS {0} WITH {1} /INSTRUMENTS={2}.", "Dependent", "Explanatory", "Instrumental");
    }
}
