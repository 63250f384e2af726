/*
 * Lets the user pick a script file and passes its path to the viewer window's associateAutoscript.
 * Windows without a viewer are skipped, and the item is disabled for them.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Makes the script the user chooses run whenever output of the selected item's kind is made.
 */
public class AssociateAutoscriptAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public AssociateAutoscriptAction() {
        super("utilities_associate_autoscript");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Only windows that expose a viewer go on to the file chooser.
        if (viewer == null) {
            return;
        }
        File f = chooseFile(e, mActionId);
        // When chooseFile gives null, nothing is associated.
        if (f != null) {
            viewer.associateAutoscript(f.getPath());
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
