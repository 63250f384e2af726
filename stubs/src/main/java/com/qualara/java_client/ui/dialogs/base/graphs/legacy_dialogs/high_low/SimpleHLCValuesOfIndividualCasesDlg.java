package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple high-low-close dialog for values of individual cases (see StandInProcedureDialog): high-low-close from three variables' values in each case. */
public class SimpleHLCValuesOfIndividualCasesDlg extends StandInProcedureDialog {
    public SimpleHLCValuesOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_simple_values_of_individual_cases", true, "GRAPH /HILO(SIMPLE)=VALUE({0} {1} {2}).", "High", "Low", "Close");
    }
}
