/*
 * Menu action that opens a chosen data file with GET FILE and names the data set from the file
 * name, through a static helper that other actions share.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Opens a data file the user chooses (GET FILE) as a new data set.
 */
public class OpenDataAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OpenDataAction() {
        this("file_open_data");
    }

    public OpenDataAction(String actionId) {
        super(actionId);
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, "file_open_data");
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET FILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\nDATASET NAME " + datasetName(f) + " WINDOW=FRONT.\n");
        }
    }

    public static String datasetName(File f) {
        // Drops the last extension and maps each character outside letters, digits and underscore
        // to an underscore: "my data.v2.sav" becomes "my_data_v2".
        String name = f.getName().replaceAll("\\.[^.]*$", "").replaceAll("[^A-Za-z0-9_]", "_");
        // A name that is empty or starts with a non-letter gets a DataSet_ prefix: "7up.sav" gives
        // DataSet_7up.
        return name.length() == 0 || !Character.isLetter(name.charAt(0)) ? "DataSet_" + name : name;
    }
}
