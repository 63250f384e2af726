/*
 * Inserts a new output item of a kind taken from the action id, enabled only while the frame has a
 * viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Inserts a new heading, title, text, page title, text file or image after the selection, as the id says.
 */
public class InsertOutputItemAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public InsertOutputItemAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Without a viewer nothing is inserted.
        if (viewer == null) {
            return;
        }
        // Passes everything after the first underscore, so "insert_page_title" gives "page_title"
        // and later underscores are kept; an id with no underscore is passed whole, because
        // indexOf returns -1.
        viewer.insertItem(mActionId.substring(mActionId.indexOf('_') + 1));
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
