package com.qualara.java_client.ui.dialogs.base.analyze.reports.report_summaries_in_column;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the Report: Summaries in Columns dialog (see StandInProcedureDialog): REPORT of the chosen variables (roles: Data Columns, Break Columns). */
public class ReportSummariesInColumnsDlg extends StandInProcedureDialog {
    public ReportSummariesInColumnsDlg(JFrame owner) {
        super(owner, "analyze_reports_summ_cols", false, "REPORT /VARIABLES={0} /BREAK={1}.", "Data Columns", "Break Columns");
    }
}
