package com.qualara.java_client.ui.dialogs.base.analyze.classify.kmeans_cluster;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the K-Means Cluster Analysis dialog (see StandInProcedureDialog): QUICK CLUSTER of the chosen variables. */
public class KMeansClusterDlg extends StandInProcedureDialog {
    public KMeansClusterDlg(JFrame owner) {
        super(owner, "analyze_classify_k_cluster", true, "QUICK CLUSTER {0}.", "Variables");
    }
}
