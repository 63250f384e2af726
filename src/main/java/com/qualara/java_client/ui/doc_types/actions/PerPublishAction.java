/*
 * Publishing runs a fresh PerStoreAction with the same event, so its prompt and SAVE command
 * apply. Shown only where VersionInfo.allowPES() is true.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;

import java.awt.event.ActionEvent;

/**
 * Publishes the active data set to the repository.
 */
public class PerPublishAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public PerPublishAction() {
        super("file_per_publish");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        new PerStoreAction().actionPerformed(e);
    }

    public boolean showMenu() {
        return VersionInfo.allowPES();
    }
}
