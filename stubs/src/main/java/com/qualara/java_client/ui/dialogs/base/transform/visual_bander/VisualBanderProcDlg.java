package com.qualara.java_client.ui.dialogs.base.transform.visual_bander;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the visual binning dialog (see StandInProcedureDialog): the values of the scanned variable copied into the binned variable. */
public class VisualBanderProcDlg extends StandInProcedureDialog {
    public VisualBanderProcDlg(JFrame owner) {
        super(owner, "transform_visual_binning", true, "RECODE {0} (ELSE=COPY) INTO {1}.", "Scanned Variable", "Binned Variable");
    }
}
