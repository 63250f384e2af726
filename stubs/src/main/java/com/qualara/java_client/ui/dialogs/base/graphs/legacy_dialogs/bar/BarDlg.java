package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the bar charts dialog (see StandInProcedureDialog): a simple bar of the counts of each category. */
public class BarDlg extends StandInProcedureDialog {
    public BarDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar", false, "GRAPH /BAR(SIMPLE)=COUNT BY {0}.", "Category Axis");
    }
}
