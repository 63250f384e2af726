/*
 * Menu action that opens the "compatibility_report" topic of the base help book; the topic key is
 * fixed, and nothing is read from the event or its window.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on the compatibility report.
 */
public class HelpCompatibilityReportToolAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpCompatibilityReportToolAction() {
        super("help_compatibility_report_tool");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "compatibility_report");
    }
}
