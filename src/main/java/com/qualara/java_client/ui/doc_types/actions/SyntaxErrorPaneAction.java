/*
 * Menu action that shows or hides the error pane of the event's syntax view. The item's check mark
 * reflects whether that pane is currently showing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Shows or hides the error pane of the syntax window.
 */
public class SyntaxErrorPaneAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxErrorPaneAction() {
        super("show_err_report_pane");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // A null frame or a non-syntax frame fails this test, so no cast is attempted.
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        // Visibility is set to the opposite of what the view reports, so each click flips the
        // pane.
        view.setErrorPaneVisible(!view.isErrorPaneShowing());
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }

    /**
     * The check mark is read live from the view, so it stays correct however the pane was opened
     * or closed.
     */
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        return srcFrame instanceof SyntaxFrame && ((SyntaxFrame) srcFrame).getSyntaxView().isErrorPaneShowing();
    }
}
