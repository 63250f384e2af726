package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple area dialog for values of individual cases (see StandInProcedureDialog): an area of the variable's value in each case. */
public class SimpleValueOfIndividualCasesDlg extends StandInProcedureDialog {
    public SimpleValueOfIndividualCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_area_simple_individual_cases", true, "GRAPH /AREA(SIMPLE)=VALUE({0}).", "Area Represents");
    }
}
