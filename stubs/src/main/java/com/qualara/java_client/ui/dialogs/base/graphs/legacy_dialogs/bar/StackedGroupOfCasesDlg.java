package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the stacked bar dialog for groups of cases (see StandInProcedureDialog): bars of the counts of each category, stacked by a second variable. */
public class StackedGroupOfCasesDlg extends StandInProcedureDialog {
    public StackedGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_stacked_group_of_cases", false, "GRAPH /BAR(STACK)=COUNT BY {0} BY {1}.", "Category Axis", "Define Stacks by");
    }
}
