/*
 * Opens the Go To dialog of a data window through showGoToDataDlg. It differs from
 * GoToVariableAction only in the argument it passes and in its action id.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Opens the Go To dialog of the data window on its Imputation tab.
 */
public class GoToImputationAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public GoToImputationAction() {
        super("edit_goto_imputation");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Non-data frames are ignored, matching the enable check below.
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        df.showGoToDataDlg(2);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // Enabled only when the source window is a DataFrame.
        return srcFrame instanceof DataFrame;
    }
}
