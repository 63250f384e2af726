/*
 * Raises the designated data window: SpssFrameMgr supplies the frame, and the static showFrame,
 * also used for the designated syntax window, does the raising.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Brings the designated data window to the front.
 */
public class GotoDataEditorAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public GotoDataEditorAction() {
        super("go_to_data");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        showFrame(SpssFrameMgr.getSpssFrameMgr().getDesignatedFrame(DocType.DE_DOC));
    }

    static void showFrame(SpssFrame frame) {
        // A null frame is ignored.
        if (frame != null) {
            if ((frame.getExtendedState() & SpssFrame.ICONIFIED) != 0) {
                // Clears only the ICONIFIED bit and keeps the rest, so a window iconified while
                // maximized (state 7) comes back maximized (6).
                frame.setExtendedState(frame.getExtendedState() & ~SpssFrame.ICONIFIED);
            }
            // The window is restored before toFront and requestFocus, so it is visible when
            // raised.
            frame.toFront();
            frame.requestFocus();
        }
    }
}
