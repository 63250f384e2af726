/*
 * Menu action that opens the "developer_central" topic of the base help book; it holds no state
 * and reads nothing from the triggering event.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on the developer community.
 */
public class HelpDevCentralAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpDevCentralAction() {
        super("help_dev_central");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "developer_central");
    }
}
