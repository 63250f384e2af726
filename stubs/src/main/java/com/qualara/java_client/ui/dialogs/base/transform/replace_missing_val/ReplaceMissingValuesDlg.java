package com.qualara.java_client.ui.dialogs.base.transform.replace_missing_val;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the replace missing values dialog (see StandInProcedureDialog): the target variable set to a variable with its missing values replaced by the series mean. */
public class ReplaceMissingValuesDlg extends StandInProcedureDialog {
    public ReplaceMissingValuesDlg(JFrame owner) {
        super(owner, "transform_replace_missing_values", true, "RMV {0}=SMEAN({1}).", "Target Variable", "Variable");
    }
}
