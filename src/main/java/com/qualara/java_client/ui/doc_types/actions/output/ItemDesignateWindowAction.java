/*
 * Makes the event's frame the designated window, but only when that frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Makes the viewer window the designated one (new output goes there).
 */
public class ItemDesignateWindowAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemDesignateWindowAction() {
        super("context_output_designate_window");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Frames without a viewer are left undesignated.
        if (viewer == null) {
            return;
        }
        // The frame itself, not its viewer, is handed to the frame manager; the viewer serves only
        // as the check that this frame shows output.
        SpssFrameMgr.getSpssFrameMgr().designateWindow(frame);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
