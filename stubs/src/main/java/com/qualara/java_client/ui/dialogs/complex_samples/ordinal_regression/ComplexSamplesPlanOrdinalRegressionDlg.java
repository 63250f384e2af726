package com.qualara.java_client.ui.dialogs.complex_samples.ordinal_regression;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples plan dialog for ordinal regression (see StandInProcedureDialog): an ordinal regression of the dependent variable on the factors. */
public class ComplexSamplesPlanOrdinalRegressionDlg extends StandInProcedureDialog {
    public ComplexSamplesPlanOrdinalRegressionDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_ordinal_regr", false, "CSORDINAL {0} BY {1}.", "Dependent Variable", "Factors");
    }
}
