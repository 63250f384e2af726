package com.qualara.java_client.ui.dialogs.complex_samples.prepare_for_analysis;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the analysis preparation wizard (see StandInProcedureDialog): an analysis plan weighted by the sample weight. */
public class PFAWizardDlg extends StandInProcedureDialog {
    public PFAWizardDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_prepare", true, "CSPLAN ANALYSIS /PLANVARS ANALYSISWEIGHT={0}.", "Sample Weight");
    }
}
