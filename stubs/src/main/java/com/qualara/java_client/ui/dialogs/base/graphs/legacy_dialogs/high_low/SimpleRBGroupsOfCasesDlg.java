package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple range bar dialog for groups of cases (see StandInProcedureDialog): range bars of the counts of two groups in each category. */
public class SimpleRBGroupsOfCasesDlg extends StandInProcedureDialog {
    public SimpleRBGroupsOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_simple_range_bar_groups_of_cases", false, "GRAPH /HILO(SIMPLE)=COUNT BY {0} BY {1}.", "Category Axis", "Define 2 Groups by");
    }
}
