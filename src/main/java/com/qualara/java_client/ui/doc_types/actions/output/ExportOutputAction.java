package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Exports the output of the viewer to a document the user chooses (Word, Excel, PDF, HTML, text ...).
 */
public class ExportOutputAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ExportOutputAction() {
        super("file_export_output");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Exports everything visible, not just the selection.
        export(this, e, false);
    }

    /** Exports the output (all, or the selected items) to a file the user chooses, in the form its suffix names. */
    static void export(SpssAction action, ActionEvent e, boolean selectedOnly) {
        File f = action.chooseFile(e, action.getActionId());
        if (f == null) {
            return;
        }
        // Lower-casing makes the suffix test case-blind: "Report.PDF" gives PDF.
        String name = f.getName().toLowerCase();
        // A suffix not listed here, or no suffix at all, falls back to DOC; "out.csv", for
        // example, is written as DOC.
        String form = name.endsWith(".xlsx") ? "XLSX" : name.endsWith(".xls") ? "XLS" : name.endsWith(".pdf") ? "PDF"
                : name.endsWith(".htm") || name.endsWith(".html") ? "HTML" : name.endsWith(".txt") ? "TEXT" : name.endsWith(".ppt") ? "PPT" : "DOC";
        // selectedOnly exports the SELECTED items; otherwise every VISIBLE item goes out.
        SyntaxMgr.getSyntaxMgr().executeSyntax("OUTPUT EXPORT\n  /CONTENTS EXPORT=" + (selectedOnly ? "SELECTED" : "VISIBLE") + "\n  /" + form + " DOCUMENTFILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
    }
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
