package com.qualara.java_client.ui.dialogs.base.utilities;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the use variable sets dialog (see StandInProcedureDialog): the variables of the sets. */
public class UseVarSetsDlg extends StandInProcedureDialog {
    public UseVarSetsDlg(JFrame owner) {
        super(owner, "utilities_use_variable_sets", false, "DISPLAY VARIABLES /VARIABLES={0}.", "Variables in Sets");
    }
}
