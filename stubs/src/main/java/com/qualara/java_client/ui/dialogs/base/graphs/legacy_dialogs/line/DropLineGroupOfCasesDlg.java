package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the drop-line dialog for groups of cases (see StandInProcedureDialog): drop-lines of the counts of each category, with points for a second variable. */
public class DropLineGroupOfCasesDlg extends StandInProcedureDialog {
    public DropLineGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_line_dropline_group_of_cases", false, "GRAPH /LINE(DROP)=COUNT BY {0} BY {1}.", "Category Axis", "Define Points by");
    }
}
