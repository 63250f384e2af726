package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the stacked area dialog for groups of cases (see StandInProcedureDialog): areas of the counts of each category, stacked by a second variable. */
public class StackedGroupOfCasesDlg extends StandInProcedureDialog {
    public StackedGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_area_stacked_group_of_cases", false, "GRAPH /AREA(STACKED)=COUNT BY {0} BY {1}.", "Category Axis", "Define Areas by");
    }
}
