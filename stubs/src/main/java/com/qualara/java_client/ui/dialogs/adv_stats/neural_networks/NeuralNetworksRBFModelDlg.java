package com.qualara.java_client.ui.dialogs.adv_stats.neural_networks;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Radial Basis Function dialog (see StandInProcedureDialog): RBF of the chosen variables (roles: Dependent Variables, Covariates). */
public class NeuralNetworksRBFModelDlg extends StandInProcedureDialog {
    public NeuralNetworksRBFModelDlg(JFrame owner) {
        super(owner, "analyze_neural_networks_radial_basis_function", false, "RBF {0} WITH {1}.", "Dependent Variables", "Covariates");
    }
}
