/*
 * Hands printing to the frame the event came from, which getFrame finds up the component tree or
 * takes as the last active frame; with no frame nothing prints.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Prints the document of the window (with the print dialog).
 */
public class PrintAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PrintAction() {
        super("file_print");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            frame.printDoc();
        }
    }
}
