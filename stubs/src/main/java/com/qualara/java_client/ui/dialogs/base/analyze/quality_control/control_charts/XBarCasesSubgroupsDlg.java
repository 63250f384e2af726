package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the X-Bar Charts: Cases Are Subgroups dialog (see StandInProcedureDialog): SPCHART of the chosen variables (role: Samples). */
public class XBarCasesSubgroupsDlg extends StandInProcedureDialog {
    public XBarCasesSubgroupsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control_xbar_cases_are_subgroups", true, "SPCHART /XR={0}.", "Samples");
    }
}
