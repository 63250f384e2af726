package com.qualara.java_client.ui.dialogs.market_research.proxscal;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multidimensional scaling gating dialog (see StandInProcedureDialog): a multidimensional scaling of the proximity matrix. */
public class ProxscalDlg extends StandInProcedureDialog {
    public ProxscalDlg(JFrame owner) {
        super(owner, "analyze_scale_mult_proxscal", true, "PROXSCAL VARIABLES={0}.", "Proximities");
    }
}
