package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the histogram dialog (see StandInProcedureDialog): a histogram of a variable. */
public class HistogramDlg extends StandInProcedureDialog {
    public HistogramDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_histogram", true, "GRAPH /HISTOGRAM={0}.", "Variable");
    }
}
