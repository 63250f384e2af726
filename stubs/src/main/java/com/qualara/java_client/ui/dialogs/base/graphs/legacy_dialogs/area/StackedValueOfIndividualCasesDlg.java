package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the stacked area dialog for values of individual cases (see StandInProcedureDialog): stacked areas of the variables' values in each case. */
public class StackedValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public StackedValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_area_stacked_individual_cases", true, "GRAPH /AREA(STACKED)=VALUE({0}).", "Areas Represent");
    }
}
