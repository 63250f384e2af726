/*
 * Forwards the command to the data view of the data window that sent the event; the view performs
 * the insertion. Events from any other window are dropped.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Inserts an empty case above the selected one in the data window.
 */
public class InsertCasesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public InsertCasesAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // The instanceof test is also false for a null frame, so no separate null check is needed.
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        df.getDataView().insertCases();
    }

    /**
     * Enabled for data windows only.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
