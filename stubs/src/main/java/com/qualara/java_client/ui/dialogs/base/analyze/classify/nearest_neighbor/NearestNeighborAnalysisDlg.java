package com.qualara.java_client.ui.dialogs.base.analyze.classify.nearest_neighbor;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Nearest Neighbor Analysis dialog (see StandInProcedureDialog): KNN of the chosen variables (roles: Target, Features). */
public class NearestNeighborAnalysisDlg extends StandInProcedureDialog {
    public NearestNeighborAnalysisDlg(JFrame owner) {
        super(owner, "analyze_classify_nearest_neighbor", false, "KNN {0} BY {1}.", "Target", "Features");
    }
}
