package com.qualara.java_client.ui.dialogs.TCM.Scenarios;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Temporal Causal Model Scenarios dialog (see StandInProcedureDialog): TCM APPLY of the chosen variables (role: Root Field). */
public class TCMScenariosDlg extends StandInProcedureDialog {
    public TCMScenariosDlg(JFrame owner) {
        super(owner, "analyze_tcm_scenarios_dialog", true, "TCM APPLY /SCENARIO ROOTFIELD={0}.", "Root Field");
    }
}
