package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple bar dialog for groups of cases (see StandInProcedureDialog): a bar of the counts of each category. */
public class SimpleGroupOfCasesDlg extends StandInProcedureDialog {
    public SimpleGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_simple_group_of_cases", false, "GRAPH /BAR(SIMPLE)=COUNT BY {0}.", "Category Axis");
    }
}
