package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the drop-line dialog for values of individual cases (see StandInProcedureDialog): drop-lines of the variables' values in each case. */
public class DropLineValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public DropLineValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_dropline_individual_cases", true, "GRAPH /LINE(DROP)=VALUE({0}).", "Points Represent");
    }
}
