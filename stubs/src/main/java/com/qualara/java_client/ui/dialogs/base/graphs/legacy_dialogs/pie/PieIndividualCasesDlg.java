package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the pie dialog for values of individual cases (see StandInProcedureDialog): a pie of the variable's value in each case. */
public class PieIndividualCasesDlg extends StandInProcedureDialog {
    public PieIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_pie_value_individual_cases", true, "GRAPH /PIE=VALUE({0}).", "Slices Represent");
    }
}
