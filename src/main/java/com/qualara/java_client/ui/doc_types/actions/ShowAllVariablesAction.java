package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;

import java.awt.event.ActionEvent;

/**
 * Shows all variables again in the data windows and dialogs, whatever variable set was in use.
 */
public class ShowAllVariablesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ShowAllVariablesAction() {
        super("utilities_show_all_variable");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SyntaxMgr.getSyntaxMgr().executeSyntax("VARIABLE SETS USE ALL.\n");
    }

    /**
     * Enabled only while DocUtil.hasData() is true; actionPerformed sends the command without
     * further checks.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
