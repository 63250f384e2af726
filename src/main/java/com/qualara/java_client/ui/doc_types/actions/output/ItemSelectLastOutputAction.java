/*
 * Selects the most recent output in the frame's viewer, and is enabled only while that frame has a
 * viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Selects the output of the last procedure.
 */
public class ItemSelectLastOutputAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemSelectLastOutputAction() {
        super("context_output_select_last_output");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Without a viewer the event is ignored.
        if (viewer == null) {
            return;
        }
        // How the last output is found is left wholly to the viewer's selectLastOutput.
        viewer.selectLastOutput();
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
