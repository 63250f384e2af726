package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the difference area dialog for groups of cases (see StandInProcedureDialog): the difference area of the counts of two groups in each category. */
public class DifferenceAreaGroupsOfCasesDlg extends StandInProcedureDialog {
    public DifferenceAreaGroupsOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_difference_area_groups_of_cases", false, "GRAPH /LINE(DIFFERENCE)=COUNT BY {0} BY {1}.", "Category Axis", "Define 2 Groups by");
    }
}
