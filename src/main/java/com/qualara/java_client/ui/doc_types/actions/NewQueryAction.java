/*
 * Menu action that asks in turn for an ODBC connection string and an SQL statement, then submits a
 * GET DATA command of type ODBC and names the result Query in a front window.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Reads the result of a database query (the ODBC connection and SQL the user types) as a new data set.
 */
public class NewQueryAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public NewQueryAction() {
        super("file_new_query");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String connect = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        // Cancelling or leaving the connection blank ends the action before the SQL prompt
        // appears.
        if (connect == null || connect.trim().length() == 0) {
            return;
        }
        String sql = JOptionPane.showInputDialog(frame, "SQL");
        if (sql != null && sql.trim().length() > 0) {
            // Both inputs are trimmed and passed through smartQuote; every run uses the same data
            // set name, Query.
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET DATA /TYPE=ODBC\n  /CONNECT=" + CharacterUtil.smartQuote(connect.trim()) + "\n  /SQL=" + CharacterUtil.smartQuote(sql.trim()) + ".\nDATASET NAME Query WINDOW=FRONT.\n");
        }
    }
}
