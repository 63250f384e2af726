package com.qualara.java_client.ui.dialogs.complex_samples.frequencies;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples frequencies dialog (see StandInProcedureDialog): the frequency table of each variable. */
public class FrequenciesDlg extends StandInProcedureDialog {
    public FrequenciesDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_frequency_main", false, "CSTABULATE /TABLES VARIABLES={0}.", "Frequency Tables");
    }
}
