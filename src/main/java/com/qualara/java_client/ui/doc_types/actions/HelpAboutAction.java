package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Shows the product, its version and its copyright.
 */
public class HelpAboutAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpAboutAction() {
        super("help_about");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // getFrame(e) parents the box to the window the event came from, and the action id doubles
        // as the resource key for the title.
        JOptionPane.showMessageDialog(getFrame(e), VersionInfo.getProdDescript() + "\n" + VersionInfo.getVersionString() + "\n" + VersionInfo.getProductCopyright(), ResUtil.getString(mActionId), JOptionPane.INFORMATION_MESSAGE);
    }
}
