package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple range bar dialog for values of individual cases (see StandInProcedureDialog): range bars from two variables' values in each case. */
public class SimpleRBValuesOfIndividualCasesDlg extends StandInProcedureDialog {
    public SimpleRBValuesOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_simple_range_bar_values_of_individual_cases", true, "GRAPH /HILO(SIMPLE)=VALUE({0} {1}).", "1st", "2nd");
    }
}
