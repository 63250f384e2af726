/*
 * Menu action that asks the viewer window to select the items of the kind named by the tail of its
 * action id; it is enabled only while the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Selects the output items of one kind (charts, logs, notes, tables, texts, titles, warnings ...), as the id names it.
 */
public class SelectSpssTreeNodesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SelectSpssTreeNodesAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        if (viewer == null) {
            return;
        }
        // The kind is the text after the last "select_", and the offset skips that word's 7
        // characters: an id of "edit_select_charts" passes "charts".
        viewer.selectItems(mActionId.substring(mActionId.lastIndexOf("select_") + 7));
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
