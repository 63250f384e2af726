package com.qualara.java_client.ui.dialogs.market_research.optimal_scaling;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the categorical regression dialog (see StandInProcedureDialog): a categorical regression of the dependent variable on the independent variables. */
public class OptimalScalingDlg extends StandInProcedureDialog {
    public OptimalScalingDlg(JFrame owner) {
        super(owner, "analyze_regression_optimal_scaling", false, "CATREG VARIABLES={0} {1} /ANALYSIS={0} WITH {1}.", "Dependent Variable", "Independent Variable(s)");
    }
}
