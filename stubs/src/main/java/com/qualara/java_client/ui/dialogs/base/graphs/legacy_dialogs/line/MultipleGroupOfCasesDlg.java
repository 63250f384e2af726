package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multiple line dialog for groups of cases (see StandInProcedureDialog): lines of the counts of each category, one for each value of a second variable. */
public class MultipleGroupOfCasesDlg extends StandInProcedureDialog {
    public MultipleGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_multi_group_of_cases", false, "GRAPH /LINE(MULTIPLE)=COUNT BY {0} BY {1}.", "Category Axis", "Define Lines by");
    }
}
