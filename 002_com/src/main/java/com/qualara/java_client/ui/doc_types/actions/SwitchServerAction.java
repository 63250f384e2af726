package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Connects the client to the back-end server (host:port) the user types.
 */
public class SwitchServerAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SwitchServerAction() {
        super("file_switch_server");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String server = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId), "localhost:" + VersionInfo.getDefaultServerPort());
        if (server == null || server.trim().length() == 0) {
            return;
        }
        String host = server.trim();
        int port = VersionInfo.getDefaultServerPort();
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1).trim());
            host = host.substring(0, colon);
        }
        DataServerProxy.getDataProxy().reconnect(new ServerObject(host, host, port));
    }
}
