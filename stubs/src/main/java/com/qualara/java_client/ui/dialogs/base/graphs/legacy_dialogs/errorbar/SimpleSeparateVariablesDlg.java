package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple error bar dialog for summaries of separate variables (see StandInProcedureDialog): an error bar of each variable. */
public class SimpleSeparateVariablesDlg extends StandInProcedureDialog {
    public SimpleSeparateVariablesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_error_bar_simple_separate_variables", true, "GRAPH /ERRORBAR={0}.", "Error Bars");
    }
}
