/*
 * Menu action with the fixed id edit_paste_special that hands the paste to the frame's own
 * doPasteSpecial and skips the call when the event yields no frame; it declares no enable rule of
 * its own.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;

import java.awt.event.ActionEvent;

/**
 * Pastes into the window in a form the user picks.
 */
public class PasteSpecialAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PasteSpecialAction() {
        super("edit_paste_special");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            frame.doPasteSpecial();
        }
    }
}
