package com.qualara.java_client.ui.dialogs.base.analyze.time_series.spectral_analysis;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Spectral Plots dialog (see StandInProcedureDialog): SPECTRA of the chosen variables. */
public class SpectralDlg extends StandInProcedureDialog {
    public SpectralDlg(JFrame owner) {
        super(owner, "analyze_time_series_spectral", true, "SPECTRA VARIABLES={0}.", "Variables");
    }
}
