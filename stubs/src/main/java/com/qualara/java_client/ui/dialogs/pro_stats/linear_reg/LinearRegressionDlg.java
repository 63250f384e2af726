package com.qualara.java_client.ui.dialogs.pro_stats.linear_reg;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Linear Regression dialog (see StandInProcedureDialog): REGRESSION of the chosen variables (roles: Dependent, Independent(s)). */
public class LinearRegressionDlg extends StandInProcedureDialog {
    public LinearRegressionDlg(JFrame owner) {
        super(owner, "analyze_regression_linear", true, "REGRESSION /DEPENDENT {0} /METHOD=ENTER {1}.", "Dependent", "Independent(s)");
    }
}
