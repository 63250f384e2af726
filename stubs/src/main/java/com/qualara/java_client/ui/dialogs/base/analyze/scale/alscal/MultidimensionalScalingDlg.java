package com.qualara.java_client.ui.dialogs.base.analyze.scale.alscal;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Multidimensional Scaling dialog (see StandInProcedureDialog): ALSCAL of the chosen variables. */
public class MultidimensionalScalingDlg extends StandInProcedureDialog {
    public MultidimensionalScalingDlg(JFrame owner) {
        super(owner, "analyze_scale_mult_alscal", true, "ALSCAL VARIABLES={0}.", "Variables");
    }
}
