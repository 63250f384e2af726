/*
 * Builds its own save chooser, starting in the folder FileLocationsUtil gives for the frame's
 * document type, and on approval asks the frame's core document to save to the selected file.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

/**
 * Saves the document of the window to a file the user chooses.
 */
public class SaveAsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SaveAsAction() {
        super("file_save_as");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // A null frame or a frame with no core document leaves nothing to save.
        if (frame == null || frame.getCoreDocument() == null) {
            return;
        }
        JFileChooser chooser = new JFileChooser(FileLocationsUtil.getFilesDirectoryPath(frame.docType()));
        if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
            frame.getCoreDocument().saveDocument(chooser.getSelectedFile(), false);
        }
    }
}
