package com.qualara.java_client.ui.dialogs.base.analyze.regression.curve_estimation;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Curve Estimation dialog (see StandInProcedureDialog): CURVEFIT of the chosen variables (roles: Dependent(s), Independent Variable). */
public class CurveEstimationDlg extends StandInProcedureDialog {
    public CurveEstimationDlg(JFrame owner) {
        super(owner, "analyze_regression_curve_estim", true, "CURVEFIT /VARIABLES={0} WITH {1}.", "Dependent(s)", "Independent Variable");
    }
}
