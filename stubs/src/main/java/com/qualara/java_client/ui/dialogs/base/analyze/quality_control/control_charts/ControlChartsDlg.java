package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Control Charts dialog (see StandInProcedureDialog): SPCHART of the chosen variables (roles: Process Measurement, Subgroups Defined by). */
public class ControlChartsDlg extends StandInProcedureDialog {
    public ControlChartsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control", false, "SPCHART /XR={0} BY {1}.", "Process Measurement", "Subgroups Defined by");
    }
}
