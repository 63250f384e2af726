/*
 * Menu action that opens the "command_syntax_reference" topic of the base help book through the
 * shared StatsHelp instance, the same topic every time it runs.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the command syntax reference.
 */
public class HelpCommandSyntaxAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpCommandSyntaxAction() {
        super("help_command_syntax_ref");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "command_syntax_reference");
    }
}
