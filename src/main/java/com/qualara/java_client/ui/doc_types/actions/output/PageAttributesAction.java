/*
 * Menu action with the fixed id file_page_attributes that opens the viewer's page attributes for
 * the frame the event came from; it is enabled only while that frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Sets the headers, footers and page numbering of the printed output.
 */
public class PageAttributesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PageAttributesAction() {
        super("file_page_attributes");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Without a viewer window the event is ignored rather than passed on.
        if (viewer == null) {
            return;
        }
        viewer.pageAttributes();
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
