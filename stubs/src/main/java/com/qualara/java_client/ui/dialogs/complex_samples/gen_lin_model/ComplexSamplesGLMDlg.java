package com.qualara.java_client.ui.dialogs.complex_samples.gen_lin_model;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples general linear model dialog (see StandInProcedureDialog): a linear model of the dependent variable on the factors. */
public class ComplexSamplesGLMDlg extends StandInProcedureDialog {
    public ComplexSamplesGLMDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_glm_main", false, "CSGLM {0} BY {1}.", "Dependent Variable", "Factors");
    }
}
