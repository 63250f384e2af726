package com.qualara.java_client.ui.dialogs.base.analyze.comp_means;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Paired-Samples T Test dialog (see StandInProcedureDialog): T-TEST of the chosen variables (roles: Variable 1, Variable 2). */
public class PairedTTestDlg extends StandInProcedureDialog {
    public PairedTTestDlg(JFrame owner) {
        super(owner, "analyze_comp_means_paired_ttest", true, "T-TEST PAIRS={0} WITH {1} (PAIRED).", "Variable 1", "Variable 2");
    }
}
