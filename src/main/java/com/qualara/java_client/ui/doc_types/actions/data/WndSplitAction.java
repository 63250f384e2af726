/*
 * Toggles the divider of a data window's data view, showing it when it is off and hiding it when
 * it is on.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Splits the data window into panes (or joins them again).
 */
public class WndSplitAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public WndSplitAction() {
        super("window_split");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // isDividerOn is read first, so the call sets the opposite state; windows that are not
        // data windows returned above.
        df.getDataView().showDivider(!df.getDataView().isDividerOn());
    }

    /**
     * Enabled only for data windows.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
