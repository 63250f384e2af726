package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the c, u Charts: Cases Are Subgroups dialog (see StandInProcedureDialog): SPCHART of the chosen variables (role: Number of Nonconformities). */
public class CuCasesAreSubgroupsDlg extends StandInProcedureDialog {
    public CuCasesAreSubgroupsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control_cu_cases_are_subgroups", true, "SPCHART /C={0}.", "Number of Nonconformities");
    }
}
