package com.qualara.java_client.ui.dialogs.base.graphs;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the graphboard template chooser (see StandInProcedureDialog): the graph data set of the chosen variables. */
public class GraphboardTemplateChooser extends StandInProcedureDialog {
    public GraphboardTemplateChooser(JFrame owner) {
        super(owner, "graphs_graphboard_template_chooser", false, "GGRAPH /GRAPHDATASET VARIABLES={0}.", "Variables");
    }
}
