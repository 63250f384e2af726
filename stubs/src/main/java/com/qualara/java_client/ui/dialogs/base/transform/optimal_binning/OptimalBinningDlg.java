package com.qualara.java_client.ui.dialogs.base.transform.optimal_binning;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the optimal binning dialog (see StandInProcedureDialog): the bins of the variables that best separate the guide variable's values. */
public class OptimalBinningDlg extends StandInProcedureDialog {
    public OptimalBinningDlg(JFrame owner) {
        super(owner, "transform_optimal_binning", false, "OPTIMAL BINNING /VARIABLES GUIDE={0} BIN={1}.", "Optimize Bins with Respect To", "Variables to Bin");
    }
}
