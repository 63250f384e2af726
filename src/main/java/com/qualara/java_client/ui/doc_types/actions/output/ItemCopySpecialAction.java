/*
 * Context-menu twin of CopySpecialAction: it asks the frame's viewer to copy the selection under
 * the "special" form.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Copies the selected output items in the forms the user picks.
 */
public class ItemCopySpecialAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemCopySpecialAction() {
        super("context_output_copy_special");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Enabled only while a viewer exists, and ignored without one.
        if (viewer == null) {
            return;
        }
        // The same form string as the edit-menu entry, so both lead to the same copy path.
        viewer.copyItems("special");
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
