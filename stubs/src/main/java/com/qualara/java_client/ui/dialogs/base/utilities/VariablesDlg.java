package com.qualara.java_client.ui.dialogs.base.utilities;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the variables dialog (see StandInProcedureDialog): the dictionary information of the variables. */
public class VariablesDlg extends StandInProcedureDialog {
    public VariablesDlg(JFrame owner) {
        super(owner, "utilities_variables", false, "DISPLAY DICTIONARY /VARIABLES={0}.", "Variables");
    }
}
