/*
 * Menu action with the fixed id insert_page_break that asks the viewer window of the event's frame
 * to set a page break; it is enabled only while the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Puts a page break before the selected item.
 */
public class SetOutputPageBreakAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SetOutputPageBreakAction() {
        super("insert_page_break");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        if (viewer == null) {
            return;
        }
        // It always passes true, which sets a break; this action never clears one.
        viewer.setPageBreak(true);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
