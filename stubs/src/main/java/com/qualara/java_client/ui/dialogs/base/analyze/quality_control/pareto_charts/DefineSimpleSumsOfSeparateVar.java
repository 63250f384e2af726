package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Simple Pareto Chart: Sums of Separate Variables dialog (see StandInProcedureDialog): GRAPH of the chosen variables. */
public class DefineSimpleSumsOfSeparateVar extends StandInProcedureDialog {
    public DefineSimpleSumsOfSeparateVar(JFrame owner) {
        super(owner, "analyze_qlty_cont_pareto_simple_sums_of_separate_var", true, "GRAPH /PARETO=SUM({0}).", "Variables");
    }
}
