package com.qualara.java_client.ui.dialogs.complex_samples.descriptive;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples plan dialog for descriptives (see StandInProcedureDialog): the means of the measure variables. */
public class ComplexSamplesPlanDescDlg extends StandInProcedureDialog {
    public ComplexSamplesPlanDescDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_desc", true, "CSDESCRIPTIVES /SUMMARY VARIABLES={0}.", "Measures");
    }
}
