/*
 * Menu action that asks the syntax view of the event's frame to indent the selected lines. It is
 * enabled only when the current window is a syntax frame.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Indents the selected lines.
 */
public class SyntaxIndentAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxIndentAction() {
        super("syntax_indent");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Guards the cast; a null frame or a frame of another type makes the action a no-op.
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        view.doIndent();
    }

    /**
     * Enablement depends on the window type alone.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }
}
