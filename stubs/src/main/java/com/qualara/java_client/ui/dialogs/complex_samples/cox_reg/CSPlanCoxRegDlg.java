package com.qualara.java_client.ui.dialogs.complex_samples.cox_reg;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the complex samples plan dialog for Cox regression (see StandInProcedureDialog): a Cox regression of the survival time, with the event the status value 1. */
public class CSPlanCoxRegDlg extends StandInProcedureDialog {
    public CSPlanCoxRegDlg(JFrame owner) {
        super(owner, "analyze_complex_samples_coxreg", false, "CSCOXREG {0} /VARIABLES STATUS={1}(1).", "End Variable", "Status Variable");
    }
}
