package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Reads a file of another program (text, Excel, SAS, Stata ...) the user chooses as a new data set (GET DATA).
 */
public class ImportDataAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ImportDataAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f != null) {
            // The data set name comes from the file name, as OpenDataAction.datasetName builds it.
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET DATA /TYPE=" + importType() + " /FILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\nDATASET NAME " + OpenDataAction.datasetName(f) + " WINDOW=FRONT.\n");
        }
    }

    /** The GET DATA type of the file kind the action names (file_import_data_<kind>). */
    String importType() {
        // Takes the text after the last "data_": file_import_data_sas gives sas. An id without
        // data_ gives -1 + 5, so the substring starts at 4.
        String kind = mActionId.substring(mActionId.lastIndexOf("data_") + 5);
        if (kind.equals("csv_text") || kind.equals("text")) {
            return "TXT";
        }
        if (kind.equals("excel")) {
            return "XLSX";
        }
        // Any other kind passes through upper-cased, so sas gives SAS.
        return kind.toUpperCase();
    }
}
