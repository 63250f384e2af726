/*
 * Menu action that moves the viewer's selected outline items a level up or down, taking the
 * direction from the action id; it does nothing, and is disabled, when the frame has no viewer
 * window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Moves the selected items one level up (promote) or down (demote) in the outline.
 */
public class OutlinePromoteDemoteAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OutlinePromoteDemoteAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        if (viewer == null) {
            return;
        }
        // An id ending in "promote" passes true; any other id, such as one ending in "demote",
        // passes false.
        viewer.promoteDemote(mActionId.endsWith("promote"));
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
