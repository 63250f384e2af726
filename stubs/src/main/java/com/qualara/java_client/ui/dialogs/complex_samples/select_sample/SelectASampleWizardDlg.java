package com.qualara.java_client.ui.dialogs.complex_samples.select_sample;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the sampling wizard (see StandInProcedureDialog): a sampling plan stratified by the variables. */
public class SelectASampleWizardDlg extends StandInProcedureDialog {
    public SelectASampleWizardDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_sel", false, "CSPLAN SAMPLE /DESIGN STRATA={0}.", "Stratify By");
    }
}
