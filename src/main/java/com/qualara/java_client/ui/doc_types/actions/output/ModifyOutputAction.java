/*
 * Runs the viewer's modify step on the selected items, with the frame manager flagged as having
 * the modify output dialog open for exactly that time.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Changes the selected output items (their text, style, visibility) through the modify output dialog.
 */
public class ModifyOutputAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ModifyOutputAction() {
        super("context_output_modify");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // No viewer means the flag is never touched.
        if (viewer == null) {
            return;
        }
        // Set before modifyItems so that, for the whole call, the manager sees the dialog as
        // active.
        SpssFrameMgr.getSpssFrameMgr().setModifyOutputDialogActive(true);
        // The try is what ties the flag's lifetime to this call.
        try {
            viewer.modifyItems();
        } finally {
            // Runs even if modifyItems throws, so the flag is never left true; it is set to false,
            // not restored to an earlier value.
            SpssFrameMgr.getSpssFrameMgr().setModifyOutputDialogActive(false);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
