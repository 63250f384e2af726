package com.qualara.java_client.ui.dialogs.adv_stats.variance_comp;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Variance Components dialog (see StandInProcedureDialog): VARCOMP of the chosen variables (roles: Dependent Variable, Factor(s)). */
public class VarianceCompsDlg extends StandInProcedureDialog {
    public VarianceCompsDlg(JFrame owner) {
        super(owner, "analyze_gen_linear_var_components", false, "VARCOMP {0} BY {1}.", "Dependent Variable", "Factor(s)");
    }
}
