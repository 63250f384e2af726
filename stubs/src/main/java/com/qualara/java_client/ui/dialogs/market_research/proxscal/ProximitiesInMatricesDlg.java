package com.qualara.java_client.ui.dialogs.market_research.proxscal;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multidimensional scaling dialog for proximities in matrices (see StandInProcedureDialog): a multidimensional scaling of the proximity matrix. */
public class ProximitiesInMatricesDlg extends StandInProcedureDialog {
    public ProximitiesInMatricesDlg(JFrame owner) {
        super(owner, "analyze_scale_mult_matr_prox_in_matrices", true, "PROXSCAL VARIABLES={0}.", "Proximities");
    }
}
