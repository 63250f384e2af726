package com.qualara.java_client.ui.dialogs.multiple_imputation.impute_missing_data;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Impute Missing Data Values dialog (see StandInProcedureDialog): MULTIPLE IMPUTATION of the chosen variables (role: Variables in Model). */
public class ImputeMissingDataDlg extends StandInProcedureDialog {
    public ImputeMissingDataDlg(JFrame owner) {
        super(owner, "analyze_multiple_imputation_impute_missing_data", false, "MULTIPLE IMPUTATION {0}.", "Variables in Model");
    }
}
