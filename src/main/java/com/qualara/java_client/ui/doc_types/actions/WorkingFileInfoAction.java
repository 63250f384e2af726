/*
 * Runs DISPLAY DICTIONARY on the active data set through the syntax manager, whatever window sent
 * the event.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;

import java.awt.event.ActionEvent;

/**
 * Shows the dictionary of the active data set (DISPLAY DICTIONARY).
 */
public class WorkingFileInfoAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public WorkingFileInfoAction() {
        super("file_working_file_info");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SyntaxMgr.getSyntaxMgr().executeSyntax("DISPLAY DICTIONARY.\n");
    }

    /**
     * Enabled only while DocUtil reports open data; without data there is no dictionary to show.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
