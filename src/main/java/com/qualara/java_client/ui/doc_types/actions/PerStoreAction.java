/*
 * Prompts for a repository path and runs SAVE OUTFILE on it with the repository prefix through the
 * syntax manager; PerPublishAction delegates here. Shown only where VersionInfo.allowPES() is
 * true.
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
 * Stores the active data set in the repository at the path the user types.
 */
public class PerStoreAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PerStoreAction() {
        super("file_per_store");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String path = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        // Null from a cancelled dialog and blank input both skip the command; surrounding spaces
        // are trimmed.
        if (path != null && path.trim().length() > 0) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("SAVE OUTFILE=" + CharacterUtil.smartQuote("SPSSCR://" + path.trim()) + ".\n");
        }
    }

    public boolean showMenu() {
        return VersionInfo.allowPES();
    }
}
