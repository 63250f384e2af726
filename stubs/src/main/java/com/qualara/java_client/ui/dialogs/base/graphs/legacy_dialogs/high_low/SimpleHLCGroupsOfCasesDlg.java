package com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the simple high-low-close dialog for groups of cases (see StandInProcedureDialog): high-low-close of the counts of each category. */
public class SimpleHLCGroupsOfCasesDlg extends StandInProcedureDialog {
    public SimpleHLCGroupsOfCasesDlg(JFrame owner) {
        super(owner, "graphs_legacy_dialogs_high_low_simple_groups_of_cases", false, "GRAPH /HILO(SIMPLE)=COUNT BY {0} BY {1}.", "Category Axis", "Define High-Low-Close by");
    }
}
