/*
 * Asks for a file through the inherited chooser, titled by the text under this action's id, and
 * opens it as a syntax document through the syntax manager; cancel yields null and no call.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Opens a syntax file the user chooses in a syntax window.
 */
public class OpenSyntaxAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OpenSyntaxAction() {
        super("file_open_syntax");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, "file_open_syntax");
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().openSyntaxDocument(f);
        }
    }
}
