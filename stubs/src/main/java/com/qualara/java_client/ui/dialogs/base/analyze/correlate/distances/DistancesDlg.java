package com.qualara.java_client.ui.dialogs.base.analyze.correlate.distances;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Distances dialog (see StandInProcedureDialog): PROXIMITIES of the chosen variables. */
public class DistancesDlg extends StandInProcedureDialog {
    public DistancesDlg(JFrame owner) {
        super(owner, "analyze_correlate_distances", true, "PROXIMITIES {0}.", "Variables");
    }
}
