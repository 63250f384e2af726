package com.qualara.java_client.ui.dialogs.base.analyze.roc_curve;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the ROC Curve dialog (see StandInProcedureDialog): ROC of the chosen variables (roles: Test Variable, State Variable). */
public class RocCurveDlg extends StandInProcedureDialog {
    public RocCurveDlg(JFrame owner) {
        super(owner, "analyze_roc_curve", false, "ROC {0} BY {1}.", "Test Variable", "State Variable");
    }
}
