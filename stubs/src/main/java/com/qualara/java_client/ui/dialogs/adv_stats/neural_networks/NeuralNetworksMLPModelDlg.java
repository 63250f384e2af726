package com.qualara.java_client.ui.dialogs.adv_stats.neural_networks;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Multilayer Perceptron dialog (see StandInProcedureDialog): MLP of the chosen variables (roles: Dependent Variables, Covariates). */
public class NeuralNetworksMLPModelDlg extends StandInProcedureDialog {
    public NeuralNetworksMLPModelDlg(JFrame owner) {
        super(owner, "analyze_neural_networks_multilayer_perceptron", false, "MLP {0} WITH {1}.", "Dependent Variables", "Covariates");
    }
}
