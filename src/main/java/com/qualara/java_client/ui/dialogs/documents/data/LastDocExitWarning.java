package com.qualara.java_client.ui.dialogs.documents.data;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Asks before the last data window closes (which ends the session).
 */
public class LastDocExitWarning {

    /** Whether the user agrees to close the last data window. */
    public static boolean runDialog(Frame owner) {
        // Only OK agrees; Cancel or closing the box (CLOSED_OPTION) gives false.
        return JOptionPane.showConfirmDialog(owner, ResUtil.getString("IDS_LAST_DATA_WINDOW_EXIT"),
                VersionInfo.getProductNickName(), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION;
    }
}
