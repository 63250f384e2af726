/*
 * Menu action that shows or hides the viewer's selected items, choosing between them by the suffix
 * of its action id; it is enabled only while the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Shows (view_show_item) or hides (view_hide_item) the selected output items.
 */
public class ShowHideAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ShowHideAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        if (viewer == null) {
            return;
        }
        // An id ending in "show_item" passes true to show; every other id, including one ending in
        // "hide_item", passes false.
        viewer.showHide(mActionId.endsWith("show_item"));
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
