package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the pie charts dialog (see StandInProcedureDialog): a pie of the counts of each category. */
public class PieDlg extends StandInProcedureDialog {
    public PieDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_pie", false, "GRAPH /PIE=COUNT BY {0}.", "Define Slices by");
    }
}
