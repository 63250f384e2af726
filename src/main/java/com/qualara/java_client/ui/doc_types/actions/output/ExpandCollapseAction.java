/*
 * Expands or collapses the viewer's selected outline headings, with the direction fixed by the
 * action id given at construction.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Expands (view_expand) or collapses (view_collapse) the selected headings of the outline.
 */
public class ExpandCollapseAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ExpandCollapseAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Events that reach a frame without a viewer are ignored.
        if (viewer == null) {
            return;
        }
        // An id ending in "expand" expands; any other id, such as "view_collapse", collapses,
        // because the flag is only this suffix test.
        viewer.expandCollapse(mActionId.endsWith("expand"));
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
