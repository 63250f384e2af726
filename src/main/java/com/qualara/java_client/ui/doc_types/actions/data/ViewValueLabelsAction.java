/*
 * Toggles whether a data window shows value labels or raw values, and reports the window's current
 * setting as the menu check mark.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Shows the value labels (or the values) in the data window.
 */
public class ViewValueLabelsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ViewValueLabelsAction() {
        super("view_value_labels");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // Reads the current setting and stores its inverse, so each click flips it.
        df.setValueLabels(!df.getValueLabels());
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        // Non-data windows report unchecked; the cast runs only after the instanceof test passes.
        return srcFrame instanceof DataFrame && ((DataFrame) srcFrame).getValueLabels();
    }
}
