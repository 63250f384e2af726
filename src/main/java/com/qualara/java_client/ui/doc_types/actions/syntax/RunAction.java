package com.qualara.java_client.ui.doc_types.actions.syntax;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;

/**
 * Runs a part of a syntax window's syntax: the window's view frames the commands of the part
 * (with their line numbers) and the syntax manager runs them.
 */
public class RunAction {

    /** Runs the part of the window's syntax; false where the part holds no command. */
    public static boolean doRunForSegment(SyntaxFrame frame, SyntaxFrame.SyntaxSegment segment) {
        String syntax = frame.getSyntaxView().processRunSyntax(segment);
        // An empty text means the part held no command. The syntax manager is then not called, and
        // false is returned.
        if (syntax.length() == 0) {
            return false;
        }
        return SyntaxMgr.getSyntaxMgr().executeSyntax(syntax);
    }
}
