/*
 * Menu action that submits NEW FILE and names the new data set in a front window, numbering the
 * name one past the current count of data documents.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;

import java.awt.event.ActionEvent;

/**
 * Opens a new, empty data set in a data window.
 */
public class NewDataAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public NewDataAction() {
        this("file_new_data");
    }

    public NewDataAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // For example, with two data documents open the new set is named DataSet3.
        SyntaxMgr.getSyntaxMgr().executeSyntax("NEW FILE.\nDATASET NAME DataSet"
                + (DataMgr.getDataMgr().getDataDocumentCount() + 1) + " WINDOW=FRONT.\n");
    }
}
