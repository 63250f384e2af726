package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the difference area dialog for summaries of separate variables (see StandInProcedureDialog): the difference area of the means of two variables in each category. */
public class DifferenceAreaSeparateVariablesDlg extends StandInProcedureDialog {
    public DifferenceAreaSeparateVariablesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_difference_area_seperate_variables", false, "GRAPH /LINE(DIFFERENCE)=MEAN({0}) MEAN({1}) BY {2}.", "1st", "2nd", "Category Axis");
    }
}
