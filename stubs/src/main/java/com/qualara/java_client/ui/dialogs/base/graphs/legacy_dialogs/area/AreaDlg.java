package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the area charts dialog (see StandInProcedureDialog): a simple area of the counts of each category. */
public class AreaDlg extends StandInProcedureDialog {
    public AreaDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_area", false, "GRAPH /AREA(SIMPLE)=COUNT BY {0}.", "Category Axis");
    }
}
