package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the pie dialog for groups of cases (see StandInProcedureDialog): a pie of the counts of each category. */
public class PieGroupsCasesDlg extends StandInProcedureDialog {
    public PieGroupsCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_pie_summary_groups_cases", false, "GRAPH /PIE=COUNT BY {0}.", "Define Slices by");
    }
}
