package com.qualara.java_client.ui.dialogs.validatedata;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Load Predefined Validation Rules dialog (see StandInProcedureDialog): VALIDATEDATA of the chosen variables (role: Analysis Variables). */
public class LoadPredefRulesDlg extends StandInProcedureDialog {
    public LoadPredefRulesDlg(JFrame owner) {
        super(owner, "data_validation_load_predefined_rules", false, "VALIDATEDATA VARIABLES={0}.", "Analysis Variables");
    }
}
