package com.qualara.java_client.ui.dialogs.market_research.prefscal;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the multidimensional unfolding dialog (see StandInProcedureDialog): a multidimensional unfolding of the proximities. */
public class MultidimensionalUnfoldDlg extends StandInProcedureDialog {
    public MultidimensionalUnfoldDlg(JFrame owner) {
        super(owner, "analyze_scale_mult_unfolding", true, "PREFSCAL VARIABLES={0}.", "Proximities");
    }
}
