/*
 * Menu action, created under a caller-given action id, that opens the "topics" page of the base
 * help book; the id never changes the topic.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help topics.
 */
public class HelpTopicsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpTopicsAction(String actionId) {
        super(actionId);
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "topics");
    }
}
