package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.two_independent_samples;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Two-Independent-Samples Tests dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (roles: Test Variable List, Grouping Variable). */
public class TwoIndependentSampleDlg extends StandInProcedureDialog {
    public TwoIndependentSampleDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_2_indep", true, "NPAR TESTS /M-W={0} BY {1}.", "Test Variable List", "Grouping Variable");
    }
}
