/*
 * Menu action that switches whether runs of the event's syntax view stop at break points. Its
 * check mark shows the view's current setting.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Makes runs of the syntax window stop at its break points (or not).
 */
public class SyntaxHonorBreakPointAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxHonorBreakPointAction() {
        super("syntax_honor_breakpoints");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // instanceof is false for null as well, so a missing frame or a non-syntax frame leaves
        // the setting alone.
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        // The view's own flag is read and negated, so the menu item acts as a toggle: two clicks
        // restore the starting value.
        view.setHonorBreakpoints(!view.isHonorBreakpoints());
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }

    /**
     * Frames that are not syntax frames report unchecked instead of throwing on the cast.
     */
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        return srcFrame instanceof SyntaxFrame && ((SyntaxFrame) srcFrame).getSyntaxView().isHonorBreakpoints();
    }
}
