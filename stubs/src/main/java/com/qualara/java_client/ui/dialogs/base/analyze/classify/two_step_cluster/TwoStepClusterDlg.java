package com.qualara.java_client.ui.dialogs.base.analyze.classify.two_step_cluster;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the TwoStep Cluster Analysis dialog (see StandInProcedureDialog): TWOSTEP CLUSTER of the chosen variables (role: Continuous Variables). */
public class TwoStepClusterDlg extends StandInProcedureDialog {
    public TwoStepClusterDlg(JFrame owner) {
        super(owner, "analyze_classify_two_cluster", true, "TWOSTEP CLUSTER /CONTINUOUS VARIABLES={0}.", "Continuous Variables");
    }
}
