package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple bar dialog for summaries of separate variables (see StandInProcedureDialog): a bar of the mean of each variable. */
public class SimpleSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public SimpleSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_simple_separate_variable", true, "GRAPH /BAR(SIMPLE)=MEAN({0}).", "Bars Represent");
    }
}
