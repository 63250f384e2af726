package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

/**
 * Closes the window it is invoked from as its close box does (its document is offered for saving first).
 */
public class CloseAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CloseAction() {
        super("file_close");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            // A WINDOW_CLOSING event is sent rather than calling dispose(), so the frame's window
            // listeners run as they do for its close box. Without a frame, nothing happens.
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }
    }
}
