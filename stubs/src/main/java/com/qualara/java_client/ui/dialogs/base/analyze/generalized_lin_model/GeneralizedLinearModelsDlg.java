package com.qualara.java_client.ui.dialogs.base.analyze.generalized_lin_model;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Generalized Linear Models dialog (see StandInProcedureDialog): GENLIN of the chosen variables (roles: Dependent Variable, Covariates). */
public class GeneralizedLinearModelsDlg extends StandInProcedureDialog {
    public GeneralizedLinearModelsDlg(JFrame owner) {
        super(owner, "analyze_generalized_linear_model_glm", true, "GENLIN {0} WITH {1}.", "Dependent Variable", "Covariates");
    }
}
