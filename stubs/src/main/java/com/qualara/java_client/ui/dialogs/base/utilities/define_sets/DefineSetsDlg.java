package com.qualara.java_client.ui.dialogs.base.utilities.define_sets;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the define variable sets dialog (see StandInProcedureDialog): the variables of the set. */
public class DefineSetsDlg extends StandInProcedureDialog {
    public DefineSetsDlg(JFrame owner) {
        super(owner, "utilities_define_variable_sets", false, "DISPLAY VARIABLES /VARIABLES={0}.", "Variables in Set");
    }
}
