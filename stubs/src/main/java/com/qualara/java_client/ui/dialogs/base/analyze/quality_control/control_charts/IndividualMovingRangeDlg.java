package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Individuals and Moving Range dialog (see StandInProcedureDialog): SPCHART of the chosen variables (role: Process Measurement). */
public class IndividualMovingRangeDlg extends StandInProcedureDialog {
    public IndividualMovingRangeDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control_individuals_and_moving_range", true, "SPCHART /IR={0}.", "Process Measurement");
    }
}
