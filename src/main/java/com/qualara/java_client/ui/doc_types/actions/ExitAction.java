package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.AppMgr;

import java.awt.event.ActionEvent;

/**
 * Ends the client (each window offers its document for saving first).
 */
public class ExitAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ExitAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // A false result keeps the client running. System.exit follows only once the session data
        // has closed.
        if (AppMgr.getAppMgr().closeSessionData(true)) {
            System.exit(0);
        }
    }
}
