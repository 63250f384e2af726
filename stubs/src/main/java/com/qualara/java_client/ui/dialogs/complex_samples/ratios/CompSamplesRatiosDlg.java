package com.qualara.java_client.ui.dialogs.complex_samples.ratios;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples ratios dialog (see StandInProcedureDialog): the ratios of the numerators to the denominator. */
public class CompSamplesRatiosDlg extends StandInProcedureDialog {
    public CompSamplesRatiosDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_ratios_main", true, "CSDESCRIPTIVES /RATIO NUMERATOR={0} DENOMINATOR={1}.", "Numerators", "Denominator");
    }
}
