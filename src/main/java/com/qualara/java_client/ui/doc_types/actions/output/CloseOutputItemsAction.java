/*
 * Hides the selected items of the frame's viewer, and is enabled only while that frame has a
 * viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Closes (hides) the selected output items.
 */
public class CloseOutputItemsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CloseOutputItemsAction() {
        super("context_output_close");
        configureAction(false);
    }

    /**
     * Looks up the frame behind the event, then asks its viewer to hide the selection; passing
     * false to showHide is the hiding direction.
     */
    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // With no viewer there is nothing to hide, so the event is ignored.
        if (viewer == null) {
            return;
        }
        viewer.showHide(false);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
