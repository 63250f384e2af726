package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the boxplot dialog (see StandInProcedureDialog): simple boxplots of a variable for each category. */
public class BoxplotDlg extends StandInProcedureDialog {
    public BoxplotDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_boxplot", false, "EXAMINE VARIABLES={0} BY {1} /PLOT=BOXPLOT.", "Variable", "Category Axis");
    }
}
