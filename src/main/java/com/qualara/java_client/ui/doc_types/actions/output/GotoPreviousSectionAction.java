/*
 * Asks the frame to show the previous section of the table's rows, and enables itself by asking
 * that frame whether the move is possible.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.TableViewerItem;

import java.awt.event.ActionEvent;

/**
 * Shows the previous section of rows of the table.
 */
public class GotoPreviousSectionAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public GotoPreviousSectionAction() {
        super("output_previous_page");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // A null frame is skipped, so the event then does nothing.
        if (frame != null) {
            frame.gotoTableRows(TableViewerItem.TableSection.PREVIOUS);
        }
    }

    /**
     * Takes an SpssFrame rather than an ITopWindow and leaves the whole decision to
     * isNavigateEnabled for PREVIOUS.
     */
    public boolean getMenuItemEnableStatus(SpssFrame srcFrame) {
        return srcFrame.isNavigateEnabled(TableViewerItem.TableSection.PREVIOUS);
    }
}
