/*
 * Toggles the visibility of the event frame's status bar, and reports the bar's current visibility
 * as the menu item's check state so the menu mirrors it.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Shows or hides the status bar of the window.
 */
public class StatusBarAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public StatusBarAction() {
        super("view_status_bar");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null && frame.getStatusBar() != null) {
            frame.getStatusBar().setVisible(!frame.getStatusBar().isVisible());
        }
    }

    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        // A frame without a status bar reads as unchecked.
        return srcFrame.getStatusBar() != null && srcFrame.getStatusBar().isVisible();
    }
}
