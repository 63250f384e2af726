package com.qualara.java_client.ui.dialogs.MC;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Simulation dialog (see StandInProcedureDialog): SIMPLAN CREATE of the chosen variables (roles: Target, Simulated Inputs). */
public class MCSimpleSimulationModelDlg extends StandInProcedureDialog {
    public MCSimpleSimulationModelDlg(JFrame owner) {
        super(owner, "utilities_monte_carlo_simulation_simple_model_dialog", true, "SIMPLAN CREATE /TARGETOPTS TARGET={0} /SIMINPUT INPUT={1}.", "Target", "Simulated Inputs");
    }
}
