package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered bar dialog for groups of cases (see StandInProcedureDialog): bars of the counts of each category, clustered by a second variable. */
public class ClusteredGroupOfCasesDlg extends StandInProcedureDialog {
    public ClusteredGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_clustered_group_of_cases", false, "GRAPH /BAR(GROUPED)=COUNT BY {0} BY {1}.", "Category Axis", "Define Clusters by");
    }
}
