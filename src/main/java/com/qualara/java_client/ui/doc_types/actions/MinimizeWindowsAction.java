/*
 * Menu action that iconifies every open document frame the frame manager lists.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Minimizes every window of the client.
 */
public class MinimizeWindowsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public MinimizeWindowsAction() {
        super("window_min_all");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        for (SpssFrame frame : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
            // Replacing the whole extended state with ICONIFIED also clears any maximized bit.
            frame.setExtendedState(SpssFrame.ICONIFIED);
        }
    }
}
