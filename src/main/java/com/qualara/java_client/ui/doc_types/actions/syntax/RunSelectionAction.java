/*
 * Menu action that runs the selected syntax by passing SyntaxSegment.SELECTION to
 * RunAction.doRunForSegment; the view turns that segment into command text and the syntax manager
 * runs it.
 */
package com.qualara.java_client.ui.doc_types.actions.syntax;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;

import java.awt.event.ActionEvent;

/**
 * Runs the selected commands of the syntax window.
 */
public class RunSelectionAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RunSelectionAction() {
        super("run_selection");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // A non-syntax or null frame fails the check, so nothing runs.
        if (frame instanceof SyntaxFrame) {
            RunAction.doRunForSegment((SyntaxFrame) frame, SyntaxFrame.SyntaxSegment.SELECTION);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // Greyed out for other windows and while the processor is busy.
        return srcFrame instanceof SyntaxFrame && !ComponentState.getProcessorBusy();
    }
}
