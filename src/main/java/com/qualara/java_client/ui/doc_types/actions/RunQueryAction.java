/*
 * Asks for a file through the inherited chooser, titled by this action's id, and runs it with
 * INSERT FILE via the syntax manager; a cancelled choice returns null and runs nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Runs a saved query file the user chooses.
 */
public class RunQueryAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RunQueryAction() {
        super("file_run_query");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("INSERT FILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
        }
    }
}
