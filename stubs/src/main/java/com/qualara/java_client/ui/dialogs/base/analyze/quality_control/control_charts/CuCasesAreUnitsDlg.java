package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the c, u Charts: Cases Are Units dialog (see StandInProcedureDialog): SPCHART of the chosen variables (roles: Characteristic, Subgroups Defined by). */
public class CuCasesAreUnitsDlg extends StandInProcedureDialog {
    public CuCasesAreUnitsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_control_cu_cases_are_units", false, "SPCHART /C={0} BY {1}.", "Characteristic", "Subgroups Defined by");
    }
}
