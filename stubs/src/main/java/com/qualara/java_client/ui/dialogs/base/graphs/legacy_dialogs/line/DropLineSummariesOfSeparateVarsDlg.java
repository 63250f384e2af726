package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the drop-line dialog for summaries of separate variables (see StandInProcedureDialog): drop-lines of the variables' means in each category. */
public class DropLineSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public DropLineSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_dropline_separate_variable", false, "GRAPH /LINE(DROP)=MEAN({0}) BY {1}.", "Points Represent", "Category Axis");
    }
}
