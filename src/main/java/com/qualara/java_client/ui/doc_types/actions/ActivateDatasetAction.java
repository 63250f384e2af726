package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.syntax.SyntaxMgr;

import java.awt.Window;
import java.awt.event.ActionEvent;

/**
 * Makes a data set the active one (its item in the list of open data sets).
 */
public class ActivateDatasetAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    private final String mDatasetName;

    /** The Window menu's item of a data set: number, name and file shown, DATASET ACTIVATE run. */
    public ActivateDatasetAction(int number, String datasetName, String fileSpec) {
        super("window_activate_dataset");
        mDatasetName = datasetName;
        // Example: number 2, name "d1" and file "a.sav" show as "2 d1 [a.sav]". A null or empty
        // fileSpec shows just "2 d1".
        putValue(NAME, number + " " + datasetName + (fileSpec == null || fileSpec.length() == 0 ? "" : " [" + fileSpec + "]"));
    }

    public void actionPerformed(ActionEvent e) {
        // The name goes into the command as it is, so it must already be a valid data set name.
        SyntaxMgr.getSyntaxMgr().executeSyntax("DATASET ACTIVATE " + mDatasetName + ".\n");
    }
}
