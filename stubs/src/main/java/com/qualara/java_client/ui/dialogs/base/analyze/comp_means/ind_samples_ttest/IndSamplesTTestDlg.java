package com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Independent-Samples T Test dialog (see StandInProcedureDialog): T-TEST of the chosen variables (roles: Test Variable(s), Grouping Variable). */
public class IndSamplesTTestDlg extends StandInProcedureDialog {
    public IndSamplesTTestDlg(JFrame owner) {
        super(owner, "analyze_comp_means_indep_ttest", false, "T-TEST GROUPS={1} /VARIABLES={0}.", "Test Variable(s)", "Grouping Variable");
    }
}
