package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple scatterplot dialog (see StandInProcedureDialog): a scatterplot of two variables. */
public class ScatterPlotSimpleDlg extends StandInProcedureDialog {
    public ScatterPlotSimpleDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_simple_scatter", true, "GRAPH /SCATTERPLOT(BIVAR)={0} WITH {1}.", "X Axis", "Y Axis");
    }
}
