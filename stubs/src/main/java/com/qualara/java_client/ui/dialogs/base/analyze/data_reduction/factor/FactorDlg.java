package com.qualara.java_client.ui.dialogs.base.analyze.data_reduction.factor;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Factor Analysis dialog (see StandInProcedureDialog): FACTOR of the chosen variables. */
public class FactorDlg extends StandInProcedureDialog {
    public FactorDlg(JFrame owner) {
        super(owner, "analyze_data_reduction_factor", true, "FACTOR /VARIABLES={0}.", "Variables");
    }
}
