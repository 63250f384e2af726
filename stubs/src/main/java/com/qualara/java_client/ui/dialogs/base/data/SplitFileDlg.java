package com.qualara.java_client.ui.dialogs.base.data;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the split file dialog (see StandInProcedureDialog): the analyses split into the groups of the variables. */
public class SplitFileDlg extends StandInProcedureDialog {
    public SplitFileDlg(JFrame owner) {
        super(owner, "data_split_file", false, "SPLIT FILE BY {0}.", "Groups Based on");
    }
}
