package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Stacked Pareto Chart: Sums of Separate Variables dialog (see StandInProcedureDialog): GRAPH of the chosen variables (roles: Variables, Category Axis). */
public class DefineStackedSumsOfSeparateVar extends StandInProcedureDialog {
    public DefineStackedSumsOfSeparateVar(JFrame owner) {
        super(owner, "analyze_qlty_cont_pareto_stacked_sums_of_separate_var", false, "GRAPH /PARETO(STACKED)=SUM({0}) BY {1}.", "Variables", "Category Axis");
    }
}
