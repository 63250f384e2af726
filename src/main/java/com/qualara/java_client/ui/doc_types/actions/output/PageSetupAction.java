/*
 * Menu action with the fixed id file_page_setup that hands page setup to the viewer window of the
 * event's frame; it is enabled only while that frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Sets the paper, orientation and margins the output is printed on.
 */
public class PageSetupAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PageSetupAction() {
        super("file_page_setup");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // With no viewer window there is nothing to set up, so the action returns.
        if (viewer == null) {
            return;
        }
        viewer.pageSetup();
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
