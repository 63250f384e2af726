package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.k_related_samples;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Tests for Several Related Samples dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (role: Test Variables). */
public class KRelatedSampleDlg extends StandInProcedureDialog {
    public KRelatedSampleDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_k_relat", true, "NPAR TESTS /FRIEDMAN={0}.", "Test Variables");
    }
}
