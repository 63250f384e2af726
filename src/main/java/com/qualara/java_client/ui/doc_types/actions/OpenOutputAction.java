package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.output.OutputManager;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Opens an output file the user chooses in a viewer window (OUTPUT OPEN).
 */
public class OpenOutputAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OpenOutputAction() {
        super("file_open_output");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Always uses the file_open_output chooser id; a cancelled choice opens nothing.
        File f = chooseFile(e, "file_open_output");
        if (f != null) {
            OutputManager.getOutputManager().openDocument(f);
        }
    }
}
