package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple dot plot dialog (see StandInProcedureDialog): the graph data set of the variable to plot. */
public class ScatterPlotSimpleDotDlg extends StandInProcedureDialog {
    public ScatterPlotSimpleDotDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_simple_dot_scatter", false, "GGRAPH /GRAPHDATASET VARIABLES={0}.", "X-Axis Variable");
    }
}
