package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple line dialog for values of individual cases (see StandInProcedureDialog): a line of the variable's value in each case. */
public class SimpleValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public SimpleValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_simple_individual_cases", true, "GRAPH /LINE(SIMPLE)=VALUE({0}).", "Line Represents");
    }
}
