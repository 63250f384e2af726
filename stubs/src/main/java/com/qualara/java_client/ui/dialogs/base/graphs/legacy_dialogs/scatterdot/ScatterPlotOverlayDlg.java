package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the overlay scatterplot dialog (see StandInProcedureDialog): the scatterplots of the Y variables against the X variables in one chart. */
public class ScatterPlotOverlayDlg extends StandInProcedureDialog {
    public ScatterPlotOverlayDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_overlay_scatter", true, "GRAPH /SCATTERPLOT(OVERLAY)={0} WITH {1}.", "X Variables", "Y Variables");
    }
}
