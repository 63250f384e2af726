package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Runs Test dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (role: Test Variable List). */
public class RunsDlg extends StandInProcedureDialog {
    public RunsDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_runs", true, "NPAR TESTS /RUNS(MEDIAN)={0}.", "Test Variable List");
    }
}
