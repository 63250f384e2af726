package com.qualara.java_client.ui.dialogs.base.transform;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the random number generators dialog (see StandInProcedureDialog): the Mersenne twister as the random number generator. */
public class RandomNumberGeneratorDlg extends StandInProcedureDialog {
    public RandomNumberGeneratorDlg(JFrame owner) {
        super(owner, "transform_random_number_generators", false, "SET RNG=MT.");
    }
}
