package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Pareto Charts dialog (see StandInProcedureDialog): GRAPH of the chosen variables (role: Category Axis). */
public class ParetoChartsDlg extends StandInProcedureDialog {
    public ParetoChartsDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont__pareto", false, "GRAPH /PARETO=COUNT BY {0}.", "Category Axis");
    }
}
