package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered error bar dialog for groups of cases (see StandInProcedureDialog): error bars of a variable for each category, clustered by a second variable. */
public class ClusteredGroupOfCasesDlg extends StandInProcedureDialog {
    public ClusteredGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_error_bar_clustered_group_of_cases", false, "GRAPH /ERRORBAR={0} BY {1} BY {2}.", "Variable", "Category Axis", "Define Clusters by");
    }
}
