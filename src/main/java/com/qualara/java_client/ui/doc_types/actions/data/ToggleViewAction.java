/*
 * Flips a data window between its two views by reading the active view index and setting the other
 * one.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Switches the data window between its data view and its variable view.
 */
public class ToggleViewAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ToggleViewAction() {
        super("toggle");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // Index 0 becomes 1 and any other index becomes 0, so starting from 0 or 1, two clicks
        // return to the starting view.
        df.getDataView().setActiveView(df.getDataView().getActiveView() == 0 ? 1 : 0);
    }

    /**
     * Enabled only for data windows.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
