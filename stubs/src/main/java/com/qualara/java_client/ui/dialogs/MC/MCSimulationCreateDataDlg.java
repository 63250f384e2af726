package com.qualara.java_client.ui.dialogs.MC;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Simulation: Create Simulated Data dialog (see StandInProcedureDialog): SIMPLAN CREATE of the chosen variables (role: Simulated Inputs). */
public class MCSimulationCreateDataDlg extends StandInProcedureDialog {
    public MCSimulationCreateDataDlg(JFrame owner) {
        super(owner, "utilities_monte_carlo_simulation_create_data_dialog", true, "SIMPLAN CREATE /SIMINPUT INPUT={0}.", "Simulated Inputs");
    }
}
