package com.qualara.java_client.ui.dialogs.base.analyze.reports.case_summaries;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Summarize Cases dialog (see StandInProcedureDialog): SUMMARIZE of the chosen variables. */
public class CaseSummariesDlg extends StandInProcedureDialog {
    public CaseSummariesDlg(JFrame owner) {
        super(owner, "analyze_reports_case_summ", false, "SUMMARIZE /TABLES={0}.", "Variables");
    }
}
