/*
 * Prompts for a server name with an input dialog over the event's frame and runs a REPOSITORY
 * CONNECT command for it through the syntax manager; PerAction delegates here. Shown only where
 * VersionInfo.allowPES() is true.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Connects to the repository server the user types (REPOSITORY CONNECT).
 */
public class PerConnectAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PerConnectAction() {
        super("file_per_connect");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String server = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        // Null means the dialog was cancelled; blank input is dropped too, so no command runs
        // without a host, and spaces around the name are trimmed.
        if (server != null && server.trim().length() > 0) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("REPOSITORY CONNECT /SERVER HOST=" + CharacterUtil.smartQuote(server.trim()) + ".\n");
        }
    }

    public boolean showMenu() {
        return VersionInfo.allowPES();
    }
}
