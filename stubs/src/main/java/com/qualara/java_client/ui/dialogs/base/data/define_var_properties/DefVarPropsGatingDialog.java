package com.qualara.java_client.ui.dialogs.base.data.define_var_properties;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the define variable properties gating dialog (see StandInProcedureDialog): the measurement level of the variables. */
public class DefVarPropsGatingDialog extends StandInProcedureDialog {
    public DefVarPropsGatingDialog(JFrame owner) {
        super(owner, "data_define_var_property", false, "VARIABLE LEVEL {0} (NOMINAL).", "Variables to Scan");
    }
}
