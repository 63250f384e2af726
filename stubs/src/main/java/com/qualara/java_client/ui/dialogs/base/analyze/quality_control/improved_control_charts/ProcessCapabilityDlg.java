package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.improved_control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Process Capability dialog (see StandInProcedureDialog): SPCHART of the chosen variables (roles: Process Measurement, Subgroups Defined by). */
public class ProcessCapabilityDlg extends StandInProcedureDialog {
    public ProcessCapabilityDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_process_capability", false, "SPCHART /XR={0} BY {1} /CAPABILITY.", "Process Measurement", "Subgroups Defined by");
    }
}
