/*
 * Works only on data frames: the action does nothing elsewhere and its menu item is enabled only
 * when the source window is a DataFrame. The frame's spell-check dialog is shown only if it is a
 * Window.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.Window;
import java.awt.event.ActionEvent;

/**
 * Checks the spelling of the labels and string values of the data window.
 */
public class SpellingAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SpellingAction() {
        super("utilities_spellcheck");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        Object dlg = df.getSpellCheckDlg();
        if (dlg instanceof Window) {
            ((Window) dlg).setVisible(true);
        }
    }

    /**
     * Overrides the ITopWindow variant, which the SpssFrame variant in SpssAction calls.
     */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
