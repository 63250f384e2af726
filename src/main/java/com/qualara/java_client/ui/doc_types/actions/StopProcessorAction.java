/*
 * Menu action that asks the shared output manager to interrupt the running processor. Its menu
 * item is enabled only while the component state reports the processor as busy.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.ui.doc_types.ITopWindow;

import java.awt.event.ActionEvent;

/**
 * Stops the command the back end is running.
 */
public class StopProcessorAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public StopProcessorAction() {
        super("file_stop_processor");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        OutputManager.getOutputManager().interruptProcessor();
    }

    /**
     * Enablement reads the global busy flag and ignores the given window, so every window shows
     * the same enabled state at the same moment.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return ComponentState.getProcessorBusy();
    }
}
