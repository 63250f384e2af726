package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered range bar dialog for groups of cases (see StandInProcedureDialog): range bars of the counts of each category, clustered by a second variable. */
public class ClusteredRBGroupsOfCasesDlg extends StandInProcedureDialog {
    public ClusteredRBGroupsOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_clustered_range_bar_groups_of_cases", false, "GRAPH /HILO(GROUPED)=COUNT BY {0} BY {1}.", "Category Axis", "Define Clusters by");
    }
}
