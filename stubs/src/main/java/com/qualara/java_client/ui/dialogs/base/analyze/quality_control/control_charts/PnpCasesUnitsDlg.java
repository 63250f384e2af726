package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the p, np Charts: Cases Are Units dialog (see StandInProcedureDialog): SPCHART of the chosen variables (roles: Characteristic, Subgroups Defined by). */
public class PnpCasesUnitsDlg extends StandInProcedureDialog {
    public PnpCasesUnitsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control_pnp_cases_are_units", false, "SPCHART /P={0} BY {1}.", "Characteristic", "Subgroups Defined by");
    }
}
