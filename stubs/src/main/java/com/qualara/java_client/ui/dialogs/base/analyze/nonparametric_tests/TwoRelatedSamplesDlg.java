package com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Two-Related-Samples Tests dialog (see StandInProcedureDialog): NPAR TESTS of the chosen variables (roles: Variable 1, Variable 2). */
public class TwoRelatedSamplesDlg extends StandInProcedureDialog {
    public TwoRelatedSamplesDlg(JFrame owner) {
        super(owner, "analyze_nonparam_tests_2_relat", true, "NPAR TESTS /WILCOXON={0} WITH {1} (PAIRED).", "Variable 1", "Variable 2");
    }
}
