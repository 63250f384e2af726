package com.qualara.java_client.ui.dialogs.base.analyze.regression.partial_least_squares;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Partial Least Squares Regression dialog (see StandInProcedureDialog): PLS of the chosen variables (roles: Dependent Variables, Independent Variables). */
public class PartialLeastSquaresDlg extends StandInProcedureDialog {
    public PartialLeastSquaresDlg(JFrame owner) {
        super(owner, "analyze_regression_partial_least_squares", false, "PLS {0} WITH {1}.", "Dependent Variables", "Independent Variables");
    }
}
