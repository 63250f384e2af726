package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.script.engine.ScriptEngine;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * Opens a recently used file again: a data file as a data set, a syntax, output or script file in its window.
 */
public class MRUAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    private final String mPath;
    private final boolean mIsData;

    /** An item of the recently used files: number and name shown, the file opened by its kind. */
    public MRUAction(int number, String name, String path, boolean isData) {
        // Data items and other files get separate action ids.
        super(isData ? "file_MRUD" : "file_MRUF");
        mPath = path;
        mIsData = isData;
        // The menu text is the number, then a space, then the name: 2 and survey.sav give "2
        // survey.sav".
        putValue(NAME, number + " " + name);
    }

    public void actionPerformed(ActionEvent e) {
        File f = new File(mPath);
        // Extensions are checked in lower case, so .SPS and .Sps also open as syntax.
        String lower = mPath.toLowerCase();
        if (mIsData) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET FILE=" + CharacterUtil.smartQuote(mPath) + ".\nDATASET NAME "
                    + OpenDataAction.datasetName(f) + " WINDOW=FRONT.\n");
        } else if (lower.endsWith(".sps")) {
            SyntaxMgr.getSyntaxMgr().openSyntaxDocument(f);
        } else if (lower.endsWith(".spv")) {
            OutputManager.getOutputManager().openDocument(f);
        } else {
            // Any non-data path that is neither .sps nor .spv goes to the script editor.
            ScriptEngine.getScriptEngine().editScript(mPath);
        }
    }
}
