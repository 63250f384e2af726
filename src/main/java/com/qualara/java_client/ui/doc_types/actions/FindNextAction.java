/*
 * Brings an already visible search dialog of a data window to the front; otherwise it opens the
 * dialog through FindAction.showSearch.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.Window;
import java.awt.event.ActionEvent;

/**
 * Finds the next match of the last search (the search dialog opens where there is none).
 */
public class FindNextAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public FindNextAction() {
        super("edit_find_next");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame instanceof DataFrame) {
            Object dlg = ((DataFrame) frame).getSearchDialog();
            // A visible dialog is only raised, not shown again.
            if (dlg instanceof Window && ((Window) dlg).isVisible()) {
                ((Window) dlg).toFront();
                return;
            }
        }
        // This is reached for a hidden or absent dialog and for non-data frames, where showSearch
        // does nothing.
        FindAction.showSearch(frame);
    }
}
