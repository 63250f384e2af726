package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the stacked bar dialog for values of individual cases (see StandInProcedureDialog): stacked bars of the variables' values in each case. */
public class StackedValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public StackedValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_stacked_individual_cases", true, "GRAPH /BAR(STACK)=VALUE({0}).", "Bars Represent");
    }
}
