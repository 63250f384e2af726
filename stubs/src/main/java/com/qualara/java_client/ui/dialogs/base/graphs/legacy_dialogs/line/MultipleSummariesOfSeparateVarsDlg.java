package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multiple line dialog for summaries of separate variables (see StandInProcedureDialog): a line of each variable's means in each category. */
public class MultipleSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public MultipleSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_multi_separate_variable", false, "GRAPH /LINE(MULTIPLE)=MEAN({0}) BY {1}.", "Lines Represent", "Category Axis");
    }
}
