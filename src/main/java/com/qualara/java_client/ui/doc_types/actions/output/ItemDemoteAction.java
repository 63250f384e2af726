/*
 * Moves the viewer's selected items one outline level down, enabled only while the frame has a
 * viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Moves the selected items one level down in the outline.
 */
public class ItemDemoteAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemDemoteAction() {
        super("context_output_demote");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // No viewer, nothing to move.
        if (viewer == null) {
            return;
        }
        // False selects demotion; ItemPromoteAction calls the same promoteDemote with true, so the
        // two actions differ only in this flag.
        viewer.promoteDemote(false);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
