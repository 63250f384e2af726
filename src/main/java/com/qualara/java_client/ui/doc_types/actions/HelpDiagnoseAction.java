/*
 * Menu action that opens the "diagnostics" topic of the base help book via the shared StatsHelp
 * instance, ignoring the triggering event entirely.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on collecting diagnostics.
 */
public class HelpDiagnoseAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpDiagnoseAction() {
        super("help_diagnose");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "diagnostics");
    }
}
