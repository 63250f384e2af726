/*
 * Deletes the current selection by handing the request to the doDelete of the frame the action is
 * invoked from; a null frame does nothing here.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Deletes the selection of the window.
 */
public class DeleteAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public DeleteAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            frame.doDelete();
        }
    }
}
