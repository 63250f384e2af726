package com.qualara.java_client.ui.dialogs.base.transform.prepare_data_for_modeling;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the backtransform scores dialog (see StandInProcedureDialog): the scores of a field transformed back. */
public class BacktransformScoreDlg extends StandInProcedureDialog {
    public BacktransformScoreDlg(JFrame owner) {
        super(owner, "transform_prepare_data_for_modeling_backtransform_score", true, "TMS IMPORT /INFILE MODE=BACK(PREDICTED={0}).", "Field to Backtransform");
    }
}
