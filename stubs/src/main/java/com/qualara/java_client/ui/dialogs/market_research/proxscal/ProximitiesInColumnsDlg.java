package com.qualara.java_client.ui.dialogs.market_research.proxscal;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multidimensional scaling dialog for proximities in columns (see StandInProcedureDialog): a multidimensional scaling of the proximities, with the row and column ids. */
public class ProximitiesInColumnsDlg extends StandInProcedureDialog {
    public ProximitiesInColumnsDlg(JFrame owner) {
        super(owner, "analyze_scale_mult_matr_prox_in_cols", true, "PROXSCAL VARIABLES={0} /TABLE={1} BY {2}.", "Proximities", "Rows", "Columns");
    }
}
