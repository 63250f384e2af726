/*
 * Asks in two input dialogs for an ODBC connection string and a table name. It then runs SAVE
 * TRANSLATE with TYPE=ODBC and REPLACE, so the active data set is written to that table.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Writes the active data set to a database table (the ODBC connection and table the user types).
 */
public class ExportToDBAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ExportToDBAction() {
        super("file_export_to_database");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String connect = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        // Cancel or a blank connection ends the action before the table name is asked for.
        if (connect == null || connect.trim().length() == 0) {
            return;
        }
        String table = JOptionPane.showInputDialog(frame, ResUtil.getString("IDS_EXPORT_TO_DB_TABLE"));
        if (table != null && table.trim().length() > 0) {
            // Both values are trimmed and passed through smartQuote before they go into the
            // command. REPLACE lets the export overwrite an existing table of that name.
            SyntaxMgr.getSyntaxMgr().executeSyntax("SAVE TRANSLATE /TYPE=ODBC\n  /CONNECT=" + CharacterUtil.smartQuote(connect.trim()) + "\n  /TABLE=" + CharacterUtil.smartQuote(table.trim()) + " /REPLACE.\n");
        }
    }

    /**
     * Enabled only while some data is open.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
