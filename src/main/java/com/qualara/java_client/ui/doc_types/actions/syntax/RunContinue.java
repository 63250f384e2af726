/*
 * Menu action that hands SyntaxSegment.CONTINUE to RunAction.doRunForSegment for the event's
 * syntax window, which frames the commands to run and passes them to the syntax manager.
 */
package com.qualara.java_client.ui.doc_types.actions.syntax;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;

import java.awt.event.ActionEvent;

/**
 * Runs on from the break point or step the syntax window stopped at.
 */
public class RunContinue extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RunContinue() {
        super("run_continue");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Frames that are not syntax windows, and a null frame, fail the instanceof test and run
        // nothing.
        if (frame instanceof SyntaxFrame) {
            RunAction.doRunForSegment((SyntaxFrame) frame, SyntaxFrame.SyntaxSegment.CONTINUE);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // Disabled for other windows and while the processor is busy.
        return srcFrame instanceof SyntaxFrame && !ComponentState.getProcessorBusy();
    }
}
