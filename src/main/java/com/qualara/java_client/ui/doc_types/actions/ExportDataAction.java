/*
 * Exports the active data set. The user picks a file, then a SAVE TRANSLATE command runs through
 * the syntax manager with the smart-quoted path, a type derived from the action id, and REPLACE.
 * The menu item is enabled only while DocUtil reports data.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Writes the active data set to a file of another program the user chooses (SAVE TRANSLATE).
 */
public class ExportDataAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ExportDataAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        // A null file means no file was chosen, so no command runs.
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("SAVE TRANSLATE OUTFILE=" + CharacterUtil.smartQuote(f.getPath()) + " /TYPE=" + exportType() + " /REPLACE.\n");
        }
    }

    /** The SAVE TRANSLATE type of the file kind the action names (file_export_data_<kind>). */
    String exportType() {
        // Takes the text after the last data_ in the id: for example, file_export_data_csv_text
        // gives csv_text, which maps to CSV.
        String kind = mActionId.substring(mActionId.lastIndexOf("data_") + 5);
        if (kind.equals("csv_text")) {
            return "CSV";
        }
        // Both tab-separated and fixed text export as TAB.
        if (kind.equals("tab") || kind.equals("fixed_text")) {
            return "TAB";
        }
        if (kind.equals("excel")) {
            return "XLS";
        }
        if (kind.equals("dbase")) {
            return "DBF";
        }
        if (kind.equals("lotus")) {
            return "WK1";
        }
        if (kind.equals("sylk")) {
            return "SLK";
        }
        // Any other kind is used upper-cased: for example, a kind of sas gives SAS.
        return kind.toUpperCase();
    }
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
