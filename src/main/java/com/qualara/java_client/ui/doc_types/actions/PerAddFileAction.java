/*
 * Asks for a local file, then for the repository path to store it under, offering the file's name
 * as default, and runs REPOSITORY COPY from the local path to the prefixed repository path; shown
 * only where VersionInfo.allowPES() is true.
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
 * Copies a file the user chooses into the repository.
 */
public class PerAddFileAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PerAddFileAction() {
        super("file_per_addfile");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        File f = chooseFile(e, mActionId);
        // The input dialog opens only after a file was chosen, so a null path means either step
        // was cancelled and f is non-null whenever path is.
        String path = f == null ? null : JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId), f.getName());
        if (path != null && path.trim().length() > 0) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("REPOSITORY COPY FILE=" + CharacterUtil.smartQuote(f.getPath()) + " OUTFILE=" + CharacterUtil.smartQuote("SPSSCR://" + path.trim()) + ".\n");
        }
    }

    public boolean showMenu() {
        return VersionInfo.allowPES();
    }
}
