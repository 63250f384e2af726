/*
 * Menu action that opens the "community" topic of the base help book through the shared StatsHelp
 * instance, whatever window triggers it.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help on the user community.
 */
public class HelpSpssPredCommunityAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpSpssPredCommunityAction() {
        super("help_spss_pred_community");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "community");
    }
}
