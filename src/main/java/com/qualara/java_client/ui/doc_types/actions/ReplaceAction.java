/*
 * Opens the shared search dialog of FindAction for the event's frame; the id-taking constructor
 * lets other menus reuse it, and the default one uses edit_replace.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Opens the search dialog of the window to find and replace.
 */
public class ReplaceAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ReplaceAction() {
        this("edit_replace");
    }

    public ReplaceAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        FindAction.showSearch(frame);
    }
}
