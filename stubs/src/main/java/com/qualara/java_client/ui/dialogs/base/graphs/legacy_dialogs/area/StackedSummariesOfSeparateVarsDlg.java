package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the stacked area dialog for summaries of separate variables (see StandInProcedureDialog): stacked areas of the variables' means in each category. */
public class StackedSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public StackedSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_area_stacked_separate_variable", false, "GRAPH /AREA(STACKED)=MEAN({0}) BY {1}.", "Areas Represent", "Category Axis");
    }
}
