/*
 * Context-menu entry that moves the selected table to its next section of rows, enabled only while
 * the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;
import com.qualara.java_client.ui.doc_types.output.TableViewerItem;

import java.awt.event.ActionEvent;

/**
 * Shows the next section of rows of the selected table.
 */
public class NavigateRowsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public NavigateRowsAction() {
        super("context_output_section");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Unlike the Goto actions, this one checks for a viewer, not for a null frame.
        if (viewer == null) {
            return;
        }
        // The move goes through the frame, just as GotoNextSectionAction does; the viewer serves
        // only as the presence check.
        frame.gotoTableRows(TableViewerItem.TableSection.NEXT);
    }

    /**
     * Enabled whenever a viewer exists, without asking isNavigateEnabled whether a next section is
     * there.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
