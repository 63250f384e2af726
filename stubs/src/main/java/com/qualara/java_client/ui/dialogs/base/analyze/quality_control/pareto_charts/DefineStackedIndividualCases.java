package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Stacked Pareto Chart: Values of Individual Cases dialog (see StandInProcedureDialog): GRAPH of the chosen variables (role: Values). */
public class DefineStackedIndividualCases extends StandInProcedureDialog {
    public DefineStackedIndividualCases(JFrame owner) {
        super(owner, "analyze_qlty_cont_pareto_stacked_individual_cases", true, "GRAPH /PARETO(STACKED)=VALUE({0}).", "Values");
    }
}
