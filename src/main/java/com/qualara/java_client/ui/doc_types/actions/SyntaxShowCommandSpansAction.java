/*
 * Menu action that shows or hides command spans in the event's syntax view. The item's check mark
 * mirrors whether the spans are currently shown.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Shows or hides the command spans of the syntax window.
 */
public class SyntaxShowCommandSpansAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxShowCommandSpansAction() {
        super("show_command_spans");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // instanceof is false for null too, so a missing frame or another frame type makes the
        // action a no-op.
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        // The new value is the opposite of the view's current one, so two clicks restore the
        // original display.
        view.showCommandSpans(!view.isCommandSpansShowing());
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }

    /**
     * The && short-circuits before the cast, so non-syntax frames simply show the item unchecked.
     */
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        return srcFrame instanceof SyntaxFrame && ((SyntaxFrame) srcFrame).getSyntaxView().isCommandSpansShowing();
    }
}
