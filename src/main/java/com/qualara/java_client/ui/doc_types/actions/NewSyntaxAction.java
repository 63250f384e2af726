/*
 * Menu action that asks the syntax manager for a new syntax document; it takes nothing from the
 * event.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;

import java.awt.event.ActionEvent;

/**
 * Opens a new syntax window.
 */
public class NewSyntaxAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public NewSyntaxAction() {
        super("file_new_syntax");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SyntaxMgr.getSyntaxMgr().newSyntaxDocument();
    }
}
