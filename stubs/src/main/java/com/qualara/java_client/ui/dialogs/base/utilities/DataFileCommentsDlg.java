package com.qualara.java_client.ui.dialogs.base.utilities;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the data file comments dialog (see StandInProcedureDialog): the comments of the data file. */
public class DataFileCommentsDlg extends StandInProcedureDialog {
    public DataFileCommentsDlg(JFrame owner) {
        super(owner, "utilities_data_file_comments", false, "DISPLAY DOCUMENTS.");
    }
}
