/*
 * Asks for a file with the inherited chooser and runs it with INSERT FILE through the syntax
 * manager, the same command RunQueryAction builds; cancel returns null and nothing runs.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Runs the syntax file of a production job the user chooses (INSERT FILE).
 */
public class ProductionJobAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ProductionJobAction() {
        // The id also keys the chooser's title.
        super("production_mode_console");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("INSERT FILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
        }
    }
}
