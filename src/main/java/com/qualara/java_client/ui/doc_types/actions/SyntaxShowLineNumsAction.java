/*
 * Menu action that shows or hides line numbers in the event's syntax view. Its check mark reports
 * whether they are currently visible.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Shows or hides the line numbers of the syntax window.
 */
public class SyntaxShowLineNumsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxShowLineNumsAction() {
        super("show_line_nums");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Null and non-syntax frames fail instanceof, so the cast below is skipped for them.
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        // Each click sets visibility to the opposite of the view's current state, so a second
        // click undoes the first.
        view.showLineNumbers(!view.isLineNumsShowing());
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }

    /**
     * The check mark is read fresh from the view, and frames of other types show the item
     * unchecked.
     */
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        return srcFrame instanceof SyntaxFrame && ((SyntaxFrame) srcFrame).getSyntaxView().isLineNumsShowing();
    }
}
