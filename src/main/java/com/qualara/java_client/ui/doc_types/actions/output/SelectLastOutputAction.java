package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Selects the output of the last procedure.
 */
public class SelectLastOutputAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SelectLastOutputAction() {
        super("edit_select_last_output");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // A frame without a viewer window does nothing. getMenuItemEnableStatus keeps the action
        // off there as well.
        if (viewer == null) {
            return;
        }
        viewer.selectLastOutput();
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // The action is enabled exactly when the source frame has a viewer window.
        return srcFrame.getIViewerWindow() != null;
    }
    /** Called when the toolbar holding the action is released: the action is off until made again. */
    public void performClose() {
        setEnabled(false);
    }
}
