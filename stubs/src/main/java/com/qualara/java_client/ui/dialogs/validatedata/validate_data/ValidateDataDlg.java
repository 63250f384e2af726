package com.qualara.java_client.ui.dialogs.validatedata.validate_data;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Validate Data dialog (see StandInProcedureDialog): VALIDATEDATA of the chosen variables (role: Analysis Variables). */
public class ValidateDataDlg extends StandInProcedureDialog {
    public ValidateDataDlg(JFrame owner) {
        super(owner, "data_validation_validate_data", false, "VALIDATEDATA VARIABLES={0}.", "Analysis Variables");
    }
}
