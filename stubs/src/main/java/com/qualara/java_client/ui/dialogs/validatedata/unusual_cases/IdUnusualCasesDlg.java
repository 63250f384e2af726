package com.qualara.java_client.ui.dialogs.validatedata.unusual_cases;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Identify Unusual Cases dialog (see StandInProcedureDialog): DETECTANOMALY of the chosen variables (role: Analysis Variables). */
public class IdUnusualCasesDlg extends StandInProcedureDialog {
    public IdUnusualCasesDlg(JFrame owner) {
        super(owner, "data_identify_unusual_cases", true, "DETECTANOMALY /VARIABLES SCALE={0}.", "Analysis Variables");
    }
}
