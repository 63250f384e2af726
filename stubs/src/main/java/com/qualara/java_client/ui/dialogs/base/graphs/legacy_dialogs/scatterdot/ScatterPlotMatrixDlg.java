package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the scatterplot matrix dialog (see StandInProcedureDialog): a scatterplot of each pair of the variables. */
public class ScatterPlotMatrixDlg extends StandInProcedureDialog {
    public ScatterPlotMatrixDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_matrix_scatter", true, "GRAPH /SCATTERPLOT(MATRIX)={0}.", "Matrix Variables");
    }
}
