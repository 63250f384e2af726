/*
 * Runs EXECUTE through the syntax manager so waiting transformations are carried out, and the menu
 * item is enabled only while the frame reports pending transforms.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Runs the transformations waiting for the next data pass (EXECUTE).
 */
public class RunPendingTransAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RunPendingTransAction() {
        super("transform_run_pending_transforms");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SyntaxMgr.getSyntaxMgr().executeSyntax("EXECUTE.\n");
    }

    /**
     * Overrides the SpssFrame variant, so the ITopWindow check in SpssAction is not consulted for
     * frames.
     */
    public boolean getMenuItemEnableStatus(SpssFrame srcFrame) {
        return srcFrame.hasPendingTransforms();
    }
}
