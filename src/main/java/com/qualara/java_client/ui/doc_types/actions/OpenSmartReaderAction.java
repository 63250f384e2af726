/*
 * Asks for a file with the inherited chooser and hands it to the output manager to open, as
 * OpenOutputAction does; cancel returns null and opens nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.output.OutputManager;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Opens an output file the user chooses in the reader.
 */
public class OpenSmartReaderAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OpenSmartReaderAction() {
        super("file_open_smartreader");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f != null) {
            OutputManager.getOutputManager().openDocument(f);
        }
    }

    /**
     * Overrides the default of true, so the entry appears only where VersionInfo.isSmartReader()
     * is true.
     */
    public boolean showMenu() {
        return VersionInfo.isSmartReader();
    }
}
