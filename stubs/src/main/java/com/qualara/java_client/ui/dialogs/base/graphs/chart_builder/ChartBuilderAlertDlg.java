package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the chart builder's alert dialog (see StandInProcedureDialog): the graph data set of the chosen variables. */
public class ChartBuilderAlertDlg extends StandInProcedureDialog {
    public ChartBuilderAlertDlg(JFrame owner) {
        super(owner, "graphs_chart_builder_alert", false, "GGRAPH /GRAPHDATASET VARIABLES={0}.", "Variables");
    }
}
