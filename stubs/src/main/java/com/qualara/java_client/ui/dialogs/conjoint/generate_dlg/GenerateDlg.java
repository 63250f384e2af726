package com.qualara.java_client.ui.dialogs.conjoint.generate_dlg;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Generate Orthogonal Design dialog (see StandInProcedureDialog): ORTHOPLAN of the chosen variables (role: Factors). */
public class GenerateDlg extends StandInProcedureDialog {
    public GenerateDlg(JFrame owner) {
        super(owner, "data_ortho_design_generate", false, "ORTHOPLAN /FACTORS={0}.", "Factors");
    }
}
