package com.qualara.java_client.ui.dialogs.complex_samples.crosstabs;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples crosstabs dialog (see StandInProcedureDialog): the crosstabulation of the row and column variables. */
public class CrosstabsDlg extends StandInProcedureDialog {
    public CrosstabsDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_crosstab_main", false, "CSTABULATE /TABLES VARIABLES={0} BY {1}.", "Rows", "Columns");
    }
}
