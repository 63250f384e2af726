package com.qualara.java_client.ui.dialogs.complex_samples.frequencies;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples plan dialog for frequencies (see StandInProcedureDialog): the frequency table of each variable. */
public class ComplexSamplesPlanFreqDlg extends StandInProcedureDialog {
    public ComplexSamplesPlanFreqDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_frequency", false, "CSTABULATE /TABLES VARIABLES={0}.", "Frequency Tables");
    }
}
