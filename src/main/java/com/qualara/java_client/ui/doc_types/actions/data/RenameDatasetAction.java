/*
 * Asks for a new data set name, prefilled with the current one. It then activates the window's
 * data set and renames it with DATASET NAME, in one submission.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Gives the data set of the data window the name the user types (DATASET NAME).
 */
public class RenameDatasetAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public RenameDatasetAction() {
        super("file_rename_dataset");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        String name = JOptionPane.showInputDialog(df, ResUtil.getString(mActionId), df.getDatasetName());
        // Cancel (null) or a blank name leaves the data set as it was; a typed name is trimmed
        // before use.
        if (name != null && name.trim().length() > 0) {
            // The window's current name is activated first because DATASET NAME applies to the
            // active data set, which need not be this window's.
            SyntaxMgr.getSyntaxMgr().executeSyntax("DATASET ACTIVATE " + df.getDatasetName() + ".\nDATASET NAME " + name.trim() + ".\n");
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
