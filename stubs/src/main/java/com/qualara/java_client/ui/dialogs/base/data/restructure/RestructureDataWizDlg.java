package com.qualara.java_client.ui.dialogs.base.data.restructure;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the restructure data wizard (see StandInProcedureDialog): the variables restructured into cases. */
public class RestructureDataWizDlg extends StandInProcedureDialog {
    public RestructureDataWizDlg(JFrame owner) {
        super(owner, "data_restructure", false, "VARSTOCASES /MAKE trans1 FROM {0}.", "Variables to be Transposed");
    }
}
