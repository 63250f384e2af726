/*
 * Toggles the grid-line flag of a data window and reports that flag as the menu check mark. Other
 * windows are ignored, and the item is disabled for them.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Shows or hides the grid lines of the data window.
 */
public class GridLinesAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public GridLinesAction() {
        super("view_grid_lines");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // Reads and then inverts the current flag, so each click flips it once.
        df.setGridLines(!df.getGridLines());
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        // The instanceof test guards the cast, so non-data windows show the item unchecked.
        return srcFrame instanceof DataFrame && ((DataFrame) srcFrame).getGridLines();
    }
}
