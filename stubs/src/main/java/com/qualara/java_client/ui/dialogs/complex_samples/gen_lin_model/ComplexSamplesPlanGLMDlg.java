package com.qualara.java_client.ui.dialogs.complex_samples.gen_lin_model;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples plan dialog for the general linear model (see StandInProcedureDialog): a linear model of the dependent variable on the factors. */
public class ComplexSamplesPlanGLMDlg extends StandInProcedureDialog {
    public ComplexSamplesPlanGLMDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_gen_linear", false, "CSGLM {0} BY {1}.", "Dependent Variable", "Factors");
    }
}
