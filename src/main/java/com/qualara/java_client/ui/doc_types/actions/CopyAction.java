/*
 * Copies the current selection by handing the request to the doCopy of the frame the action is
 * invoked from; a null frame does nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Copies the selection of the window.
 */
public class CopyAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CopyAction(String actionId) {
        super(actionId);
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            frame.doCopy();
        }
    }
}
