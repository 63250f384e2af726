package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Shows the reader product and its version (only in the reader).
 */
public class HelpAboutSmartReaderAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public HelpAboutSmartReaderAction() {
        super("help_about_smartreader");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        JOptionPane.showMessageDialog(getFrame(e), VersionInfo.getProdDescript() + "\n" + VersionInfo.getVersionString(), ResUtil.getString(mActionId), JOptionPane.INFORMATION_MESSAGE);
    }

    public boolean showMenu() {
        // Visibility rests solely on VersionInfo.isSmartReader(), so in any other product this
        // item stays out of the menu.
        return VersionInfo.isSmartReader();
    }
}
