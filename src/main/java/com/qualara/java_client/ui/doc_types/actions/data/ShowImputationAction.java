/*
 * Toggles the marking of imputed values in a data window. The on/off state is kept in the action's
 * own SELECTED_KEY value rather than read from the window.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Marks the imputed values in the data window (or stops marking them).
 */
public class ShowImputationAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ShowImputationAction() {
        super("view_imputation");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // A missing or false value counts as off, so the first click turns marking on.
        boolean show = !Boolean.TRUE.equals(getValue(SELECTED_KEY));
        // The new state is stored before it is applied to the window, and the check mark is read
        // from this same value.
        putValue(SELECTED_KEY, Boolean.valueOf(show));
        df.setShowImputation(show);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        // The check mark comes from the action's stored value and ignores srcFrame.
        return Boolean.TRUE.equals(getValue(SELECTED_KEY));
    }
}
