package com.qualara.java_client.ui.dialogs.pro_stats.wt_estimate;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Weight Estimation dialog (see StandInProcedureDialog): WLS of the chosen variables (roles: Dependent, Independent(s), Weight Variable). */
public class WeightEstimationDlg extends StandInProcedureDialog {
    public WeightEstimationDlg(JFrame owner) {
        super(owner, "analyze_regression_weight", true, "WLS {0} WITH {1} /SOURCE={2}.", "Dependent", "Independent(s)", "Weight Variable");
    }
}
