package com.qualara.java_client.ui.dialogs.complex_samples.cox_reg;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples Cox regression dialog (see StandInProcedureDialog): a Cox regression of the survival time, with the event the status value 1. */
public class CSCoxRegressionDlg extends StandInProcedureDialog {
    public CSCoxRegressionDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_coxreg_main", false, "CSCOXREG {0} /VARIABLES STATUS={1}(1).", "End Variable", "Status Variable");
    }
}
