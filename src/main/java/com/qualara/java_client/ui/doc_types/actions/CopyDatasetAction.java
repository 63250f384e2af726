/*
 * Duplicates the data set of a data window by running two commands through the syntax manager: the
 * window's data set is activated, then copied under its name plus _copy, with the new window in
 * front.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Copies the data set of the data window into a new data set (DATASET COPY).
 */
public class CopyDatasetAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CopyDatasetAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // Activating first makes the window's data set the one DATASET COPY reads. For a data set
        // named sales, the copy is named sales_copy.
        SyntaxMgr.getSyntaxMgr().executeSyntax("DATASET ACTIVATE " + df.getDatasetName() + ".\nDATASET COPY " + df.getDatasetName() + "_copy WINDOW=FRONT.\n");
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
