package com.qualara.java_client.ui.dialogs.base.transform.recode_into_diff_variable;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the recode into different variables dialog (see StandInProcedureDialog): the values of the input variable copied into the output variable. */
public class RecodeIntoDifferentVariablesDlg extends StandInProcedureDialog {
    public RecodeIntoDifferentVariablesDlg(JFrame owner) {
        super(owner, "transform_recode_diff_vars", false, "RECODE {0} (ELSE=COPY) INTO {1}.", "Input Variable", "Output Variable");
    }
}
