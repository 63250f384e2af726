/*
 * Menu action that moves the event's syntax view to its next syntax error. It is enabled only when
 * a syntax frame reports that a further error exists.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Goes to the next syntax error.
 */
public class SyntaxGotoNextErrorAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxGotoNextErrorAction() {
        super("syntax_next_error");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Null and non-syntax frames fail instanceof, so the action returns before casting.
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        view.gotoNextSyntaxError();
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // Besides the frame type, enablement asks the view for a next error, so the item greys out
        // when none remains.
        return srcFrame instanceof SyntaxFrame && ((SyntaxFrame) srcFrame).getSyntaxView().hasNextSyntaxError();
    }
}
