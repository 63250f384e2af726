package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple boxplot dialog for summaries of separate variables (see StandInProcedureDialog): a boxplot of each variable. */
public class BoxplotSimpleSeparateVarsDlg extends StandInProcedureDialog {
    public BoxplotSimpleSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_simple_boxplot_separate", true, "EXAMINE VARIABLES={0} /PLOT=BOXPLOT.", "Boxes Represent");
    }
}
