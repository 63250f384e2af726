/*
 * Menu action that starts stepping at the first command of the selection by passing
 * SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION to RunAction.doRunForSegment for the event's
 * syntax window.
 */
package com.qualara.java_client.ui.doc_types.actions.syntax;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;

import java.awt.event.ActionEvent;

/**
 * Runs the command at the cursor, to step on from there.
 */
public class RunStepFromCurrent extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RunStepFromCurrent() {
        super("run_step_from_current");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame instanceof SyntaxFrame) {
            // The syntax view's processRunSyntax decides what a step runs for this segment; an
            // empty result runs nothing.
            RunAction.doRunForSegment((SyntaxFrame) frame, SyntaxFrame.SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // Enabled only for a syntax window, and never while the processor is busy.
        return srcFrame instanceof SyntaxFrame && !ComponentState.getProcessorBusy();
    }
}
