package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple boxplot dialog for groups of cases (see StandInProcedureDialog): boxplots of a variable for each category. */
public class BoxplotSimpleGroupOfCasesDlg extends StandInProcedureDialog {
    public BoxplotSimpleGroupOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_simple_boxplot_group_of", false, "EXAMINE VARIABLES={0} BY {1} /PLOT=BOXPLOT.", "Variable", "Category Axis");
    }
}
