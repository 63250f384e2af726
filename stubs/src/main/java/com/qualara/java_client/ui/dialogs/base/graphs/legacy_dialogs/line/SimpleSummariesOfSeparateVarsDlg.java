package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple line dialog for summaries of separate variables (see StandInProcedureDialog): a line of the mean of each variable. */
public class SimpleSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public SimpleSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_simple_separate_variable", true, "GRAPH /LINE(SIMPLE)=MEAN({0}).", "Line Represents");
    }
}
