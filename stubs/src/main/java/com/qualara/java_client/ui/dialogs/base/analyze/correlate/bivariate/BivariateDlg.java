package com.qualara.java_client.ui.dialogs.base.analyze.correlate.bivariate;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Bivariate Correlations dialog (see StandInProcedureDialog): CORRELATIONS of the chosen variables. */
public class BivariateDlg extends StandInProcedureDialog {
    public BivariateDlg(JFrame owner) {
        super(owner, "analyze_correlate_bivariate", true, "CORRELATIONS /VARIABLES={0}.", "Variables");
    }
}
