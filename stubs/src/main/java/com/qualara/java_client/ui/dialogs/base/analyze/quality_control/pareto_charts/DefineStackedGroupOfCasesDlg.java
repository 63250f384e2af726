package com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Stacked Pareto Chart: Counts or Sums for Groups of Cases dialog (see StandInProcedureDialog): GRAPH of the chosen variables (roles: Category Axis, Define Stacks by). */
public class DefineStackedGroupOfCasesDlg extends StandInProcedureDialog {
    public DefineStackedGroupOfCasesDlg(JFrame owner) {
        super(owner, "analyze_qlty_cont_pareto_stacked_group_of_cases", false, "GRAPH /PARETO(STACKED)=COUNT BY {0} BY {1}.", "Category Axis", "Define Stacks by");
    }
}
