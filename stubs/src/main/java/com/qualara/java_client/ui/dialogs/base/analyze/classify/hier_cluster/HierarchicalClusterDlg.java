package com.qualara.java_client.ui.dialogs.base.analyze.classify.hier_cluster;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Hierarchical Cluster Analysis dialog (see StandInProcedureDialog): CLUSTER of the chosen variables (role: Variable(s)). */
public class HierarchicalClusterDlg extends StandInProcedureDialog {
    public HierarchicalClusterDlg(JFrame owner) {
        super(owner, "analyze_classify_hier_cluster", true, "CLUSTER {0}.", "Variable(s)");
    }
}
