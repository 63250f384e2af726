/*
 * Opens the data window's colour dialog: the work is the window's own doColorDlg, reached only
 * when the action comes from a DataFrame.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Opens the colour dialog of the data window.
 */
public class ColorDlgAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ColorDlgAction() {
        this("edit_color_dlg");
    }

    /**
     * The id parameter lets another menu entry share this behaviour; the no-argument constructor
     * passes edit_color_dlg.
     */
    public ColorDlgAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        df.doColorDlg();
    }

    /**
     * Enabled only for data windows, since actionPerformed ignores any other frame.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
