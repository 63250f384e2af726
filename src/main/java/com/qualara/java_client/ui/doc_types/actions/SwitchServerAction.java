package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.AppMgr;

import java.awt.event.ActionEvent;

/**
 * Server Login through the UI agent: the client logs off its back-end server and logs on to the
 * server chosen there, with its credentials.
 */
public class SwitchServerAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SwitchServerAction() {
        super("file_switch_server");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // The logon dialog does the whole switch; no frame is needed, so the event is not used.
        AppMgr.getAppMgr().getUIAgent().showLogonDlg();
    }
}
