/*
 * Menu action that opens the "updates" topic of the base help book through the shared StatsHelp
 * instance; it keeps no state, so every click does the same.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on the product updates.
 */
public class HelpCheckUpdatesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpCheckUpdatesAction() {
        super("help_check_updates");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "updates");
    }
}
