/*
 * Reloads a data window's data set from the file it came from with GET FILE. It then gives the
 * reloaded data the window's data set name and brings its window to the front.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;

/**
 * Reads the data set of the data window again from its file, dropping its changes.
 */
public class RevertToSavedAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RevertToSavedAction() {
        super("file_revert_tosaved_data");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // A missing data source leaves file null, which the next check treats like an empty path.
        String file = df.getDataSource() == null ? null : df.getDataSource().getFileSpec();
        // Data that has no file path has nothing to reload from, so nothing is run.
        if (file != null && file.length() > 0) {
            // The path is quoted with smartQuote, and reusing getDatasetName puts the reloaded
            // data under the same name as before.
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET FILE=" + CharacterUtil.smartQuote(file) + ".\nDATASET NAME " + df.getDatasetName() + " WINDOW=FRONT.\n");
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
