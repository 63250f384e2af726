package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the difference area dialog for values of individual cases (see StandInProcedureDialog): the difference area of two variables' values in each case. */
public class DifferenceAreaValuesOfIndividualCasesDlg extends StandInProcedureDialog {
    public DifferenceAreaValuesOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_difference_area_values_of_individual_cases", true, "GRAPH /LINE(DIFFERENCE)=VALUE({0} {1}).", "1st", "2nd");
    }
}
