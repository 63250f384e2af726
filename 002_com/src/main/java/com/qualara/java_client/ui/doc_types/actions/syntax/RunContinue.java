package com.qualara.java_client.ui.doc_types.actions.syntax;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;

import java.awt.event.ActionEvent;

/**
 * Runs on from the break point or step the syntax window stopped at.
 */
public class RunContinue extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RunContinue() {
        super("run_continue");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        String syntax = view.processRunSyntax(SyntaxFrame.SyntaxSegment.CONTINUE);
        if (syntax.length() > 0) {
            SyntaxMgr.getSyntaxMgr().executeSyntax(syntax);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame && !ComponentState.getProcessorBusy();
    }
}
