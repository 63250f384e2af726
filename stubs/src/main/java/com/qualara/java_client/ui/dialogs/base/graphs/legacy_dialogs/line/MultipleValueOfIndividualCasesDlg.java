package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multiple line dialog for values of individual cases (see StandInProcedureDialog): a line of each variable's values in each case. */
public class MultipleValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public MultipleValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_multi_individual_cases", true, "GRAPH /LINE(MULTIPLE)=VALUE({0}).", "Lines Represent");
    }
}
