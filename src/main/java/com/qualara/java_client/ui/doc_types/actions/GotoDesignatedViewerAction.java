/*
 * Menu action that raises the designated output viewer window, asking the shared frame manager for
 * the frame designated for the output document type and passing it to the data editor action's
 * showFrame helper.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.ui.SpssFrameMgr;

import java.awt.event.ActionEvent;

/**
 * Brings the designated viewer window to the front.
 */
public class GotoDesignatedViewerAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public GotoDesignatedViewerAction() {
        super("window_goto_designated_viewer");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        GotoDataEditorAction.showFrame(SpssFrameMgr.getSpssFrameMgr().getDesignatedFrame(DocType.OUTPUT_DOC));
    }
}
