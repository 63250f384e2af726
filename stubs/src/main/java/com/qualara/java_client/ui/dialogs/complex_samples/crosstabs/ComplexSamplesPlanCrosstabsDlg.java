package com.qualara.java_client.ui.dialogs.complex_samples.crosstabs;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples plan dialog for crosstabs (see StandInProcedureDialog): the crosstabulation of the row and column variables. */
public class ComplexSamplesPlanCrosstabsDlg extends StandInProcedureDialog {
    public ComplexSamplesPlanCrosstabsDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_crosstabs", false, "CSTABULATE /TABLES VARIABLES={0} BY {1}.", "Rows", "Columns");
    }
}
