/*
 * Walks the open documents of the frame manager and saves each data window whose core document is
 * flagged as modified, using DocUtil.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;

import java.awt.event.ActionEvent;

/**
 * Saves every data set that has changes.
 */
public class SaveAllDataAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SaveAllDataAction() {
        super("file_save_all_data");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        for (SpssFrame frame : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
            // Windows without a core document are skipped before the modified flag is read, and
            // unmodified data sets are left alone.
            if (frame instanceof DataFrame && frame.getCoreDocument() != null && frame.getCoreDocument().getModifiedFlag()) {
                DocUtil.saveCoreDocument(frame);
            }
        }
    }

    /**
     * Enabled whenever data is open, even if none of it has changes.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
