/*
 * Menu action that toggles a break point on the cursor line of the event's syntax view. It is
 * enabled only for syntax frames.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Puts a break point at the line of the cursor (or takes it away).
 */
public class SyntaxInsertBreakPointAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxInsertBreakPointAction() {
        super("syntax_toggle_breakpoint");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Null and non-syntax frames fail this test, so the cast below is never reached for them.
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        // The view decides whether the line gains or loses a break point, so one menu item covers
        // both directions.
        view.toggleBreakpoint();
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }
}
