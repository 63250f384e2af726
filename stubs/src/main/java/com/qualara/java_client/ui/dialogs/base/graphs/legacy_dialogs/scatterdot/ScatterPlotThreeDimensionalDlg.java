package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the 3-D scatterplot dialog (see StandInProcedureDialog): a scatterplot of three variables. */
public class ScatterPlotThreeDimensionalDlg extends StandInProcedureDialog {
    public ScatterPlotThreeDimensionalDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_3_d_scatter", true, "GRAPH /SCATTERPLOT(XYZ)={0} WITH {1} WITH {2}.", "X Axis", "Y Axis", "Z Axis");
    }
}
