/*
 * Forwards the command to insertVariables on the data view of the data window that sent the event;
 * the view places the new variable. Other windows are ignored.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Inserts a new variable before the selected one in the data window.
 */
public class InsertVariablesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public InsertVariablesAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // instanceof is false for null too, so a missing frame also returns here.
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        df.getDataView().insertVariables();
    }

    /**
     * The menu item is enabled for data windows alone.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
