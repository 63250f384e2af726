package com.qualara.java_client.ui.dialogs.TCM;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Time Series Exploration dialog (see StandInProcedureDialog): TCM MODEL of the chosen variables (roles: Targets, Candidate Inputs). */
public class TimeSeriesExplorationDlg extends StandInProcedureDialog {
    public TimeSeriesExplorationDlg(JFrame owner) {
        super(owner, "analyze_time_series_exploration", true, "TCM MODEL /FIELDS TARGETS={0} INPUTS={1}.", "Targets", "Candidate Inputs");
    }
}
