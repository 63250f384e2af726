/*
 * Menu action that opens the "updates" topic of the base help book, the same topic
 * HelpCheckUpdatesAction opens, but under its own fixed action id.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on checking for product updates.
 */
public class HelpManuallyCheckUpdatesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpManuallyCheckUpdatesAction() {
        super("help_manually_check_update");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "updates");
    }
}
