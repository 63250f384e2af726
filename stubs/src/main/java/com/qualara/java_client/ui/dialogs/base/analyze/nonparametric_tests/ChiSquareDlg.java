package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Chi-square Test dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (role: Test Variable List). */
public class ChiSquareDlg extends StandInProcedureDialog {
    public ChiSquareDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_chi_square", true, "NPAR TESTS /CHISQUARE={0}.", "Test Variable List");
    }
}
