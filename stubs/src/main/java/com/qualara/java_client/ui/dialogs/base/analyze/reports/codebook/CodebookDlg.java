package com.qualara.java_client.ui.dialogs.base.analyze.reports.codebook;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Codebook dialog (see StandInProcedureDialog): CODEBOOK of the chosen variables. */
public class CodebookDlg extends StandInProcedureDialog {
    public CodebookDlg(JFrame owner) {
        super(owner, "analyze_reports_codebook", false, "CODEBOOK {0}.", "Variables");
    }
}
