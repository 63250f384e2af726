package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the scatter/dot dialog (see StandInProcedureDialog): a simple scatterplot of two variables. */
public class ScatterDotDlg extends StandInProcedureDialog {
    public ScatterDotDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_scatter", true, "GRAPH /SCATTERPLOT(BIVAR)={0} WITH {1}.", "X Axis", "Y Axis");
    }
}
