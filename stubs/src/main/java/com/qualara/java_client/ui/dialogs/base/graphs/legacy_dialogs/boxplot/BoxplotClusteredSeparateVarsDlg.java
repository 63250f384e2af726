package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered boxplot dialog for summaries of separate variables (see StandInProcedureDialog): boxplots of the variables for each category. */
public class BoxplotClusteredSeparateVarsDlg extends StandInProcedureDialog {
    public BoxplotClusteredSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_clustered_boxplot_separate", false, "EXAMINE VARIABLES={0} BY {1} /PLOT=BOXPLOT.", "Boxes Represent", "Category Axis");
    }
}
