package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;

import java.awt.event.ActionEvent;

/**
 * Saves the document of the window to its file (a new document where the user chooses).
 */
public class SaveAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SaveAction() {
        super("file_save");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            // Whether the existing file is used or a chooser asks for one for a new document is
            // left to DocUtil.
            DocUtil.saveCoreDocument(frame);
        }
    }
}
