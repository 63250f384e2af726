/*
 * Menu action that opens the desktop's mail composer through java.awt.Desktop and does nothing
 * where the platform lacks Desktop or its MAIL action.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;

/**
 * Opens the user's mail program to send a message.
 */
public class SendMailAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SendMailAction() {
        super("file_send_mail");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
            try {
                Desktop.getDesktop().mail();
            } catch (IOException ex) {
                ComponentState.trace1("Cannot open the mail program: " + ex, 15);
            }
        }
    }
}
