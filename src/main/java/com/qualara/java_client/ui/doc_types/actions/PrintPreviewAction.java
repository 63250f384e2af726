package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import java.awt.event.ActionEvent;

/**
 * Prints the document of the window as set up, without the print dialog.
 */
public class PrintPreviewAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PrintPreviewAction() {
        super("file_print_preview");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame != null) {
            // Prints straight away; unlike PrintAction, no print dialog is shown. Nothing happens
            // without a frame.
            frame.printDocNoDialog();
        }
    }
}
