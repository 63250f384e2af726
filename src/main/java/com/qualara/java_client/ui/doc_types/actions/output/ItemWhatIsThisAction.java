/*
 * Shows help for the viewer's selected output item, and is enabled only while the frame has a
 * viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Shows the help of the selected output item.
 */
public class ItemWhatIsThisAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemWhatIsThisAction() {
        super("context_output_whatisthis");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // No viewer, no help.
        if (viewer == null) {
            return;
        }
        // Which item the help is for, and how it is shown, is decided by the viewer's
        // showItemHelp.
        viewer.showItemHelp();
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
