/*
 * Menu action that submits the TMS END command to the syntax manager, and is enabled only while
 * some data is loaded.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;

import java.awt.event.ActionEvent;

/**
 * Ends the recording of the model preparation transformations (TMS END).
 */
public class ListModelAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ListModelAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Takes nothing from the event or window; the same command text is sent every time.
        SyntaxMgr.getSyntaxMgr().executeSyntax("TMS END.\n");
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // srcFrame is ignored: enablement depends only on whether DocUtil reports data, whatever
        // window hosts the menu.
        return DocUtil.hasData();
    }
}
