package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Tests for Several Independent Samples dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (roles: Test Variable List, Grouping Variable). */
public class KIndependentSampleDlg extends StandInProcedureDialog {
    public KIndependentSampleDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_k_indep", true, "NPAR TESTS /K-W={0} BY {1}.", "Test Variable List", "Grouping Variable");
    }
}
