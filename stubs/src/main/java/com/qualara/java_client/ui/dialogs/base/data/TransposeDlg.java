package com.qualara.java_client.ui.dialogs.base.data;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the transpose dialog (see StandInProcedureDialog): the variables turned into cases. */
public class TransposeDlg extends StandInProcedureDialog {
    public TransposeDlg(JFrame owner) {
        super(owner, "data_transpose", false, "FLIP VARIABLES={0}.", "Variable(s)");
    }
}
