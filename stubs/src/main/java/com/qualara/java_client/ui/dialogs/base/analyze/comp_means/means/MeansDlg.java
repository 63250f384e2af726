package com.qualara.java_client.ui.dialogs.base.analyze.comp_means.means;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Means dialog (see StandInProcedureDialog): MEANS of the chosen variables (roles: Dependent List, Independent List). */
public class MeansDlg extends StandInProcedureDialog {
    public MeansDlg(JFrame owner) {
        super(owner, "analyze_comp_means_means", false, "MEANS TABLES={0} BY {1}.", "Dependent List", "Independent List");
    }
}
