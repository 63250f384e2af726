package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Makes the window the designated one of its kind (new output or pasted syntax goes there).
 */
public class DesignateWindowAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public DesignateWindowAction() {
        super("utilities_designate_window");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Without a frame nothing is designated.
        if (frame != null) {
            SpssFrameMgr.getSpssFrameMgr().designateWindow(frame);
        }
    }

    public boolean getMenuItemEnableStatus(SpssFrame srcFrame) {
        // The entry is disabled for the window that is already designated, since designating it
        // again would change nothing.
        return !SpssFrameMgr.getSpssFrameMgr().isDesignated(srcFrame);
    }
}
