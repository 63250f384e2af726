/*
 * Passes the command to doPasteSpecial of the data window that sent the event, which does the
 * pasting. Other windows are ignored.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Pastes the variables copied into the data window as new variables.
 */
public class PasteVariablesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PasteVariablesAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // A null or non-data frame fails the instanceof test and returns without effect.
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        df.doPasteSpecial();
    }

    /**
     * Enabled only when the asking window is a data window.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
