package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple area dialog for summaries of separate variables (see StandInProcedureDialog): an area of the means of the variables. */
public class SimpleSummariesOfSeparateVarsDlg extends StandInProcedureDialog {
    public SimpleSummariesOfSeparateVarsDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_area_simple_separate_variable", true, "GRAPH /AREA(SIMPLE)=MEAN({0}).", "Area Represents");
    }
}
