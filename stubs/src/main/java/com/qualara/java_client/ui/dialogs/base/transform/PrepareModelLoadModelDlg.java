package com.qualara.java_client.ui.dialogs.base.transform;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the dialog that loads a saved model preparation (see StandInProcedureDialog): its transformations imported. */
public class PrepareModelLoadModelDlg extends StandInProcedureDialog {
    public PrepareModelLoadModelDlg(JFrame owner) {
        super(owner, "transform_prepare_model_load", false, "TMS IMPORT.");
    }
}
