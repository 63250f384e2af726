/*
 * Activates the data window's data set by name and then applies PERMISSIONS READONLY to the active
 * file (*), both in one syntax submission.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Marks the data set of the data window read-only.
 */
public class MarkReadOnlyAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public MarkReadOnlyAction() {
        super("file_read_only_data");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        String name = df.getDatasetName();
        // DATASET ACTIVATE must come first because FILE=* refers to whichever set is active;
        // without it, another open data set could be marked instead.
        SyntaxMgr.getSyntaxMgr().executeSyntax("DATASET ACTIVATE " + name + ".\nPERMISSIONS FILE=* /PERMISSIONS READONLY.\n");
    }

    /**
     * Offered for data windows only.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
