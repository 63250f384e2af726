package com.qualara.java_client.ui.dialogs.base.analyze.time_series.sequence_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Sequence Charts dialog (see StandInProcedureDialog): TSPLOT of the chosen variables. */
public class SequenceDlg extends StandInProcedureDialog {
    public SequenceDlg(JFrame owner) {
        super(owner, "analyze_time_series_sequence", true, "TSPLOT VARIABLES={0}.", "Variables");
    }
}
