package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the One-Sample Kolmogorov-Smirnov Test dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (role: Test Variable List). */
public class OneSampleKSDlg extends StandInProcedureDialog {
    public OneSampleKSDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_1_ks", true, "NPAR TESTS /K-S(NORMAL)={0}.", "Test Variable List");
    }
}
