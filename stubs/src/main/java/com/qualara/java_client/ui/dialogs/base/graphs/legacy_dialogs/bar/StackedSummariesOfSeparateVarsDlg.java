package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the stacked bar dialog for summaries of separate variables (see StandInProcedureDialog): stacked bars of the variables' means in each category. */
public class StackedSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public StackedSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_stacked_separate_variable", false, "GRAPH /BAR(STACK)=MEAN({0}) BY {1}.", "Bars Represent", "Category Axis");
    }
}
