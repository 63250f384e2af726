package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered boxplot dialog for groups of cases (see StandInProcedureDialog): boxplots of a variable for each category, clustered by a second variable. */
public class BoxplotClusteredGroupOfCasesDlg extends StandInProcedureDialog {
    public BoxplotClusteredGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_clustered_boxplot_group_of", false, "EXAMINE VARIABLES={0} BY {1} BY {2} /PLOT=BOXPLOT.", "Variable", "Category Axis", "Define Clusters by");
    }
}
