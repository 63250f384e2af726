/*
 * Sends CACHE followed by EXECUTE to the syntax manager for the active data set.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;

import java.awt.event.ActionEvent;

/**
 * Makes the back end keep a copy of the active data set (CACHE).
 */
public class CacheDataAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CacheDataAction() {
        super("file_cache_data");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // CACHE alone takes effect on the next data pass; the EXECUTE forces that pass, so the
        // copy is made at once.
        SyntaxMgr.getSyntaxMgr().executeSyntax("CACHE.\nEXECUTE.\n");
    }

    /**
     * Enabled only while some data is open.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return DocUtil.hasData();
    }
}
