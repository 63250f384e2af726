package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple area dialog for groups of cases (see StandInProcedureDialog): an area of the counts of each category. */
public class SimpleGroupOfCasesDlg extends StandInProcedureDialog {
    public SimpleGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_area_simple_group_of_cases", false, "GRAPH /AREA(SIMPLE)=COUNT BY {0}.", "Category Axis");
    }
}
