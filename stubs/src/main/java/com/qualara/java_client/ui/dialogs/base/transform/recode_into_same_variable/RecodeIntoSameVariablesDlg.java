package com.qualara.java_client.ui.dialogs.base.transform.recode_into_same_variable;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the recode into same variables dialog (see StandInProcedureDialog): the values of the variables recoded. */
public class RecodeIntoSameVariablesDlg extends StandInProcedureDialog {
    public RecodeIntoSameVariablesDlg(JFrame owner) {
        super(owner, "transform_recode_same_vars", false, "RECODE {0} (ELSE=COPY).", "Variables");
    }
}
