package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the line charts dialog (see StandInProcedureDialog): a simple line of the counts of each category. */
public class LineDlg extends StandInProcedureDialog {
    public LineDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line", false, "GRAPH /LINE(SIMPLE)=COUNT BY {0}.", "Category Axis");
    }
}
