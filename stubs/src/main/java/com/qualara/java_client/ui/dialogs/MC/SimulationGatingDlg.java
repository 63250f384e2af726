package com.qualara.java_client.ui.dialogs.MC;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Simulation dialog (see StandInProcedureDialog): SIMPLAN CREATE of the chosen variables (role: Simulated Inputs). */
public class SimulationGatingDlg extends StandInProcedureDialog {
    public SimulationGatingDlg(JFrame owner) {
        super(owner, "analyze_simulation_gating_dialog", true, "SIMPLAN CREATE /SIMINPUT INPUT={0}.", "Simulated Inputs");
    }
}
