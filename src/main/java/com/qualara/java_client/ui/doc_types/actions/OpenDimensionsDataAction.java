/*
 * Asks for a file with the inherited chooser, which returns null on cancel, and then runs syntax
 * that reads it through OLE DB and names the new data set in the front window.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Reads a survey data file the user chooses as a new data set.
 */
public class OpenDimensionsDataAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OpenDimensionsDataAction() {
        super("file_open_dimensions_data");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f != null) {
            // The whole connect string, path included, is quoted as one value, and the data set
            // name comes from OpenDataAction.datasetName on the same file.
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET DATA /TYPE=OLEDB\n  /CONNECT=" + CharacterUtil.smartQuote("Provider=mrOleDB.Provider.2;Data Source=" + f.getPath()) + ".\nDATASET NAME " + OpenDataAction.datasetName(f) + " WINDOW=FRONT.\n");
        }
    }
}
