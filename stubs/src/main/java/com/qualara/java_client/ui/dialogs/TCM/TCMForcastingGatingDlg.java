package com.qualara.java_client.ui.dialogs.TCM;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Apply Temporal Causal Models dialog (see StandInProcedureDialog): TCM APPLY, which takes no variables. */
public class TCMForcastingGatingDlg extends StandInProcedureDialog {
    public TCMForcastingGatingDlg(JFrame owner) {
        super(owner, "analyze_ts_apply_gating_dialog", true, "TCM APPLY.");
    }
}
