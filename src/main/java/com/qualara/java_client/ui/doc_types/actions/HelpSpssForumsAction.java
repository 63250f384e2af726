/*
 * Menu action, created under a caller-given id, that opens one of two topics of the base help
 * book.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on the forums (or on support).
 */
public class HelpSpssForumsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpSpssForumsAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Only the id "help_spss_support" opens the support topic; every other id opens forums.
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, mActionId.equals("help_spss_support") ? "support" : "forums");
    }
}
