package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the X-Bar Charts: Cases Are Units dialog (see StandInProcedureDialog): SPCHART of the chosen variables (roles: Process Measurement, Subgroups Defined by). */
public class XBarCasesUnitsDlg extends StandInProcedureDialog {
    public XBarCasesUnitsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control_xbar_cases_are_units", false, "SPCHART /XR={0} BY {1}.", "Process Measurement", "Subgroups Defined by");
    }
}
