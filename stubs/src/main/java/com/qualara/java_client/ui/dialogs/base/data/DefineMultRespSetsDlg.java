package com.qualara.java_client.ui.dialogs.base.data;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the define multiple response sets dialog (see StandInProcedureDialog): a multiple category set of the variables. */
public class DefineMultRespSetsDlg extends StandInProcedureDialog {
    public DefineMultRespSetsDlg(JFrame owner) {
        super(owner, "analyze_tables_mult_res_sets", false, "MRSETS /MCGROUP NAME=$set VARIABLES={0}.", "Variables in Set");
    }
}
