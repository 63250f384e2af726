package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple bar dialog for values of individual cases (see StandInProcedureDialog): a bar of the variable's value in each case. */
public class SimpleValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public SimpleValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_simple_individual_cases", true, "GRAPH /BAR(SIMPLE)=VALUE({0}).", "Bars Represent");
    }
}
