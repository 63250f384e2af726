/*
 * Menu action that opens the "programmability_python" topic of the base help book through the
 * shared StatsHelp instance, whatever window triggers it.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help of the Python programmability.
 */
public class HelpPythonAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpPythonAction() {
        super("help_prog_python");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "programmability_python");
    }
}
