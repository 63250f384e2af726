/*
 * Asks the frame the action is invoked from to change its font through doGridFont; the id
 * parameter lets several menu entries share this action.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Sets the font of the window's text.
 */
public class FontsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public FontsAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            frame.doGridFont();
        }
    }
}
