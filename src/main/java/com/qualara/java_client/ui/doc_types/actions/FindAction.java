/*
 * Shows the search dialog of a data window; the static showSearch is shared with FindNextAction,
 * which falls back to it.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.Window;
import java.awt.event.ActionEvent;

/**
 * Opens the search dialog of the data window.
 */
public class FindAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public FindAction() {
        super("edit_find");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        showSearch(frame);
    }

    /** Shows the search dialog of a data window. */
    static void showSearch(SpssFrame frame) {
        // Only data windows have a search dialog here; for any other frame, or null, nothing
        // happens.
        if (frame instanceof DataFrame) {
            Object dlg = ((DataFrame) frame).getSearchDialog();
            // getSearchDialog returns an Object, so the dialog is shown only if it is a Window;
            // null fails this test.
            if (dlg instanceof Window) {
                ((Window) dlg).setVisible(true);
            }
        }
    }
}
