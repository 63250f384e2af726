/*
 * Menu action that opens the "feedback" topic of the base help book via the shared StatsHelp
 * instance, ignoring the triggering event entirely.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on giving feedback.
 */
public class HelpGiveFeedbackAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpGiveFeedbackAction() {
        super("help_give_feedback");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "feedback");
    }
}
