/*
 * Lets the user choose a data file and runs SYSFILE INFO on it through the syntax manager, which
 * shows that file's dictionary.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Shows the dictionary of a data file the user chooses (SYSFILE INFO).
 */
public class ExternalFileInfoAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ExternalFileInfoAction() {
        super("file_external_file_info");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        // Runs only when a file was chosen, with its path smart-quoted inside the FILE
        // specification.
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("SYSFILE INFO FILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
        }
    }
}
