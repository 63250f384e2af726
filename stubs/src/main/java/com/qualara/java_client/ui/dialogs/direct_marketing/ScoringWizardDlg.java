package com.qualara.java_client.ui.dialogs.direct_marketing;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Scoring Wizard dialog (see StandInProcedureDialog): MODEL HANDLE, which takes no variables. */
public class ScoringWizardDlg extends StandInProcedureDialog {
    public ScoringWizardDlg(JFrame owner) {
        super(owner, "utilities_scoring_wizard", false, "MODEL HANDLE.");
    }
}
