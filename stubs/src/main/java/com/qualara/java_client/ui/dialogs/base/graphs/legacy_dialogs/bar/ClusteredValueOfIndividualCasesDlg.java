package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the clustered bar dialog for values of individual cases (see StandInProcedureDialog): clustered bars of the variables' values in each case. */
public class ClusteredValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public ClusteredValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_bar_clustered_individual_cases", true, "GRAPH /BAR(GROUPED)=VALUE({0}).", "Bars Represent");
    }
}
