package com.qualara.java_client.ui.dialogs.base.transform.visual_bander;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the visual binning main dialog (see StandInProcedureDialog): the values of the scanned variable copied into the binned variable. */
public class VisualBanderDlg extends StandInProcedureDialog {
    public VisualBanderDlg(JFrame owner) {
        super(owner, "transform_visual_binning_main", true, "RECODE {0} (ELSE=COPY) INTO {1}.", "Scanned Variable", "Binned Variable");
    }
}
