/*
 * Prompts for a repository path over the event's frame and runs GET FILE on it with the repository
 * prefix through the syntax manager. Shown only where VersionInfo.allowPES() is true.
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
 * Opens the data file at the repository path the user types.
 */
public class PerRetrieveAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PerRetrieveAction() {
        super("file_per_retrieve");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String path = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        if (path != null && path.trim().length() > 0) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET FILE=" + CharacterUtil.smartQuote("SPSSCR://" + path.trim()) + ".\n");
        }
    }

    public boolean showMenu() {
        return VersionInfo.allowPES();
    }
}
