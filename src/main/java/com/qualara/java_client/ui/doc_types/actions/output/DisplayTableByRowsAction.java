/*
 * Switches the selected table in and out of being shown by rows, enabled only while the frame has
 * a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Shows the selected table a section of rows at a time (or all its rows).
 */
public class DisplayTableByRowsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public DisplayTableByRowsAction() {
        super("context_output_filter_table");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        if (viewer == null) {
            return;
        }
        // Reads the current mode and passes its opposite, so each call flips it: a table shown by
        // rows stops being so, and the next call turns it back.
        viewer.displayTableByRows(!viewer.isTableDisplayedByRows());
    }

    /**
     * Enabled state depends only on a viewer being present, not on what is selected.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
