/*
 * Menu action that flips the visibility of the event frame's toolbar panel. The item's check mark
 * shows whether that panel is visible.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Shows or hides the toolbars of the window.
 */
public class ToolbarsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ToolbarsAction() {
        super("view_toolbar");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // A null frame or a frame without a toolbar panel is skipped, so the action works on any
        // window type.
        if (frame != null && frame.getToolBarPanel() != null) {
            frame.setToolBarVisible(!frame.getToolBarPanel().isVisible());
        }
    }

    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        // Unlike actionPerformed, this method dereferences srcFrame without a null test, so
        // callers must pass a frame. A frame without a toolbar panel shows the item unchecked.
        return srcFrame.getToolBarPanel() != null && srcFrame.getToolBarPanel().isVisible();
    }
}
