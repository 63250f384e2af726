package com.qualara.java_client.ui.dialogs.base.analyze.generalized_lin_model.generalized_estm_eqn;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Generalized Estimating Equations dialog (see StandInProcedureDialog): GENLIN of the chosen variables (roles: Dependent Variable, Subject Variables). */
public class GeneralizedEstimatingEquationsDlg extends StandInProcedureDialog {
    public GeneralizedEstimatingEquationsDlg(JFrame owner) {
        super(owner, "analyze_generalized_linear_model_gee", false, "GENLIN {0} /REPEATED SUBJECT={1}.", "Dependent Variable", "Subject Variables");
    }
}
