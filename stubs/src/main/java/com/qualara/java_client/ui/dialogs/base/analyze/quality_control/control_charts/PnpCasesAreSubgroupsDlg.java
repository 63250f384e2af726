package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the p, np Charts: Cases Are Subgroups dialog (see StandInProcedureDialog): SPCHART of the chosen variables (role: Number Nonconforming). */
public class PnpCasesAreSubgroupsDlg extends StandInProcedureDialog {
    public PnpCasesAreSubgroupsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control_pnp_cases_are_subgroups", true, "SPCHART /P={0}.", "Number Nonconforming");
    }
}
