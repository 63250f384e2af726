package com.qualara.java_client.ui.dialogs.validatedata.define_rules;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Define Validation Rules dialog (see StandInProcedureDialog): VALIDATEDATA of the chosen variables (role: Analysis Variables). */
public class DefineRulesDialog extends StandInProcedureDialog {
    public DefineRulesDialog(JFrame owner) {
        super(owner, "data_validation_define_rules", false, "VALIDATEDATA VARIABLES={0}.", "Analysis Variables");
    }
}
