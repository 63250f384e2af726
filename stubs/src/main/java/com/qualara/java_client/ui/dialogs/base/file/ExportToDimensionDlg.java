package com.qualara.java_client.ui.dialogs.base.file;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Export to Dimensions dialog (see StandInProcedureDialog): SAVE DIMENSIONS, which takes no variables. */
public class ExportToDimensionDlg extends StandInProcedureDialog {
    public ExportToDimensionDlg(JFrame owner) {
        super(owner, "file_export_to_dimensions", false, "SAVE DIMENSIONS.");
    }
}
