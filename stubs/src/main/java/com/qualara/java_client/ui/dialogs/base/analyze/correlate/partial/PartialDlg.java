package com.qualara.java_client.ui.dialogs.base.analyze.correlate.partial;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Partial Correlations dialog (see StandInProcedureDialog): PARTIAL CORR of the chosen variables (roles: Variables, Controlling for). */
public class PartialDlg extends StandInProcedureDialog {
    public PartialDlg(JFrame owner) {
        super(owner, "analyze_correlate_partial", true, "PARTIAL CORR /VARIABLES={0} BY {1}.", "Variables", "Controlling for");
    }
}
