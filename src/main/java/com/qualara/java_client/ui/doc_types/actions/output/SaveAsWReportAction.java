/*
 * Menu action that lets the user choose a file, then runs an OUTPUT EXPORT command through the
 * syntax manager that writes the visible output as an HTML report to that file; it is enabled only
 * while the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Saves the output of the viewer as a web report the user names.
 */
public class SaveAsWReportAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SaveAsWReportAction() {
        super("file_save_as_wreport");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        File f = chooseFile(e, mActionId);
        // A null result from chooseFile runs nothing.
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("OUTPUT EXPORT\n  /CONTENTS EXPORT=VISIBLE\n  /REPORTHTML DOCUMENTFILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
