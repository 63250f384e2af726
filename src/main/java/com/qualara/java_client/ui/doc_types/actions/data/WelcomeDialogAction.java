/*
 * Lists the recently used data files in a choice dialog and opens the one picked with GET FILE,
 * naming the data set after the file. When the list is empty, it runs the new-data action instead.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.actions.NewDataAction;
import com.qualara.java_client.ui.doc_types.actions.OpenDataAction;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * Offers the data files opened last to open one of them (a new data set where there are none).
 */
public class WelcomeDialogAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public WelcomeDialogAction() {
        super("file_welcome");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        int count = MRUMgr.getMRUMgr().getDataDocCount();
        if (count == 0) {
            // With no recent data file there is nothing to offer, so a new data set is started and
            // the dialog is skipped.
            new NewDataAction().actionPerformed(e);
            return;
        }
        // The array is sized by the count, e.g. three recent files fill files[0] to files[2].
        String[] files = new String[count];
        for (int i = 0; i < count; i++) {
            files[i] = MRUMgr.getMRUMgr().getDataDoc(i, true);
        }
        // The first file is preselected, and the resource for the action id serves as both the
        // message and the title.
        Object chosen = JOptionPane.showInputDialog(getFrame(e), ResUtil.getString(mActionId), ResUtil.getString(mActionId), JOptionPane.PLAIN_MESSAGE, null, files, files[0]);
        // Cancel returns null and opens nothing.
        if (chosen != null) {
            File f = new File(chosen.toString());
            // The path is quoted with smartQuote, and the data set name comes from
            // OpenDataAction.datasetName for the same file; WINDOW=FRONT brings its window
            // forward.
            SyntaxMgr.getSyntaxMgr().executeSyntax("GET FILE=" + CharacterUtil.smartQuote(f.getPath()) + ".\nDATASET NAME " + OpenDataAction.datasetName(f) + " WINDOW=FRONT.\n");
        }
    }
}
