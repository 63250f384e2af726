package com.qualara.java_client.ui.dialogs.TCM;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Temporal Causal Model Forecasting dialog (see StandInProcedureDialog): TCM APPLY, which takes no variables. */
public class TCMForcastingDlg extends StandInProcedureDialog {
    public TCMForcastingDlg(JFrame owner) {
        super(owner, "analyze_tcm_forecasting_dialog", true, "TCM APPLY.");
    }
}
