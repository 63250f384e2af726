/*
 * Forwards paste to the frame the event came from, found by the inherited getFrame, which falls
 * back to the last active frame.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Pastes into the window at its selection.
 */
public class PasteAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PasteAction(String actionId) {
        super(actionId);
        // The id comes from the caller, and the action gets toolbar images.
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            frame.doPaste();
        }
    }
}
