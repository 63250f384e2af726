/*
 * Menu action, created under a caller-given action id, that opens the "technical_support" topic of
 * the base help book whatever id it carries.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on technical support.
 */
public class HelpTechnicalSupportAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpTechnicalSupportAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "technical_support");
    }
}
