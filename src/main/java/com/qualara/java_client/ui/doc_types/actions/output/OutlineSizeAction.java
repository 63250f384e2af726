/*
 * Menu action that sets the size code of the viewer's outline from the suffix of its action id; it
 * is enabled only while the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Sets the size of the outline's text: small, medium or large, as the id says.
 */
public class OutlineSizeAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OutlineSizeAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        if (viewer == null) {
            return;
        }
        // Suffix "small" gives 0 and "medium" gives 1, while any other id gives 2, so an id ending
        // in "large" maps to 2.
        viewer.setOutlineSize(mActionId.endsWith("small") ? 0 : mActionId.endsWith("medium") ? 1 : 2);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
