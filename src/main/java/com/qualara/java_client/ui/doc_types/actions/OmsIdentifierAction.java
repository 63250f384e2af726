package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;

import java.awt.event.ActionEvent;

/**
 * Lists the identifiers of output that the output management system selects by (OMSINFO).
 */
public class OmsIdentifierAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public OmsIdentifierAction() {
        super("utilities_oms_identifiers");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Runs OMSINFO as a single syntax command, with no input from the user.
        SyntaxMgr.getSyntaxMgr().executeSyntax("OMSINFO.\n");
    }
}
