package com.qualara.java_client.ui.dialogs.base.analyze.comp_means;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the One-Sample T Test dialog (see StandInProcedureDialog): T-TEST of the chosen variables (role: Test Variable(s)). */
public class OneSampleTTestDlg extends StandInProcedureDialog {
    public OneSampleTTestDlg(JFrame owner) {
        super(owner, "analyze_comp_means_one_ttest", true, "T-TEST /VARIABLES={0}.", "Test Variable(s)");
    }
}
