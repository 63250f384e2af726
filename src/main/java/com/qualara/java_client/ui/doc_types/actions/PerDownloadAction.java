/*
 * Mirrors PerAddFileAction: asks first for the repository path, then for a local file, and runs
 * REPOSITORY COPY from the prefixed repository path to that file. Shown only where
 * VersionInfo.allowPES() is true.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * Copies the file at a repository path to a file the user chooses.
 */
public class PerDownloadAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PerDownloadAction() {
        super("file_per_download");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String path = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        // The chooser opens only for a non-blank path, so a non-null file also guarantees path is
        // non-null at the trim below.
        File f = path == null || path.trim().length() == 0 ? null : chooseFile(e, mActionId);
        if (f != null) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("REPOSITORY COPY FILE=" + CharacterUtil.smartQuote("SPSSCR://" + path.trim()) + " OUTFILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\n");
        }
    }

    public boolean showMenu() {
        return VersionInfo.allowPES();
    }
}
