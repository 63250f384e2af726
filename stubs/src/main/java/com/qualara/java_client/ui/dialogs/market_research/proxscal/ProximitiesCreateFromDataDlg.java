package com.qualara.java_client.ui.dialogs.market_research.proxscal;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the create proximities from data dialog (see StandInProcedureDialog): the proximities of the variables. */
public class ProximitiesCreateFromDataDlg extends StandInProcedureDialog {
    public ProximitiesCreateFromDataDlg(JFrame owner) {
        super(owner, "analyze_scale_create_prox_from_data", true, "PROXIMITIES {0}.", "Variables");
    }
}
