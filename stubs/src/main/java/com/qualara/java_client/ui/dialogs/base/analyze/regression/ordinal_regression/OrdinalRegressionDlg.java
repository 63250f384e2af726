package com.qualara.java_client.ui.dialogs.base.analyze.regression.ordinal_regression;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Ordinal Regression dialog (see StandInProcedureDialog): PLUM of the chosen variables (roles: Dependent, Factor(s)). */
public class OrdinalRegressionDlg extends StandInProcedureDialog {
    public OrdinalRegressionDlg(JFrame owner) {
        super(owner, "analyze_regression_ordinal", false, "PLUM {0} BY {1}.", "Dependent", "Factor(s)");
    }
}
