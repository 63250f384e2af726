/*
 * Cuts the current selection by handing the request to the doCut of the frame the action is
 * invoked from; a null frame does nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Cuts the selection of the window.
 */
public class CutAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CutAction(String actionId) {
        super(actionId);
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            frame.doCut();
        }
    }
}
