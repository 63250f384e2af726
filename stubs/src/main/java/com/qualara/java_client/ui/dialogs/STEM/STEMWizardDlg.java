package com.qualara.java_client.ui.dialogs.STEM;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Prepare Maps for Spatial Temporal Modeling dialog (see StandInProcedureDialog): SPATIAL MAPSPEC of the chosen variables (role: Key Fields). */
public class STEMWizardDlg extends StandInProcedureDialog {
    public STEMWizardDlg(JFrame owner) {
        super(owner, "analyze_stem_data_preparation", false, "SPATIAL MAPSPEC /DATA KEY={0}.", "Key Fields");
    }
}
