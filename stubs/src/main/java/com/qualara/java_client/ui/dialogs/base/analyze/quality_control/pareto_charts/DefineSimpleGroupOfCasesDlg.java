package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Simple Pareto Chart: Counts or Sums for Groups of Cases dialog (see StandInProcedureDialog): GRAPH of the chosen variables (role: Category Axis). */
public class DefineSimpleGroupOfCasesDlg extends StandInProcedureDialog {
    public DefineSimpleGroupOfCasesDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_pareto_simple_group_of_cases", false, "GRAPH /PARETO=COUNT BY {0}.", "Category Axis");
    }
}
