package com.qualara.java_client.ui.dialogs.conjoint.display_dlg;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Display Design dialog (see StandInProcedureDialog): PLANCARDS of the chosen variables (role: Factors). */
public class DisplayDlg extends StandInProcedureDialog {
    public DisplayDlg(JFrame owner) {
        super(owner, "data_ortho_design_display", false, "PLANCARDS /FACTORS={0}.", "Factors");
    }
}
