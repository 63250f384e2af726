/*
 * Stands for the repository menu entry; choosing it runs a fresh PerConnectAction with the same
 * event, and the entry shows only where VersionInfo.allowPES() is true.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;

import java.awt.event.ActionEvent;

/**
 * The repository menu: connects to the repository.
 */
public class PerAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PerAction() {
        super("file_per");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        new PerConnectAction().actionPerformed(e);
    }

    public boolean showMenu() {
        return VersionInfo.allowPES();
    }
}
