package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Binomial Test dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (role: Test Variable List). */
public class BinomialDlg extends StandInProcedureDialog {
    public BinomialDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_binomial", true, "NPAR TESTS /BINOMIAL={0}.", "Test Variable List");
    }
}
