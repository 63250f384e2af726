/*
 * Copies the viewer's selection in a form named by the last part of the action id, enabled only
 * while a viewer window exists.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Copies the selected output items in one form (image, rich text, text, spreadsheet ...), as the id says.
 */
public class ItemCopyAsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemCopyAsAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Without a viewer the event is ignored.
        if (viewer == null) {
            return;
        }
        // The form is the text after the last underscore, so "context_output_copy_image" gives
        // "image"; an id without an underscore is passed whole, because lastIndexOf returns -1.
        viewer.copyItems(mActionId.substring(mActionId.lastIndexOf('_') + 1));
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
