package com.qualara.shared.extensionmanager.ui.util;

import java.awt.Component;

import javax.swing.JOptionPane;

import com.qualara.shared.extensionmanager.res.EmResUtil;

/**
 * Message and question boxes of the extension manager.
 */
public class ExtensionMgrAlertPane {

    /** The icon of a box. */
    public enum IconType {
        eInformation(JOptionPane.INFORMATION_MESSAGE),
        eQuestion(JOptionPane.QUESTION_MESSAGE);

        /**
         * The JOptionPane message type, which picks the icon.
         */
        private final int mMessageType;

        IconType(int messageType) {
            mMessageType = messageType;
        }
    }

    /** The buttons of a question box. */
    public enum OptionType {
        YES_NO_OPTION
    }

    /**
     * Asks the question; 1 where the user answers Yes, 2 where No or the box is closed.
     */
    public static int showConfirmDialog(Component owner, String message, String title, IconType icon, OptionType option) {
        // The labels come from the extension manager's resources, not from the look and feel.
        Object[] buttons = { EmResUtil.getString("IDS_YES"), EmResUtil.getString("IDS_NO") };
        int answer = JOptionPane.showOptionDialog(owner, message, title, JOptionPane.YES_NO_OPTION, icon.mMessageType, null,
                buttons, buttons[0]);
        // showOptionDialog returns the index of the button pressed, or -1 where the box is closed.
        // So only Yes (index 0) gives 1.
        return answer == 0 ? 1 : 2;
    }

    public static void showInformationMessageDialog(Component owner, String message, String title) {
        JOptionPane.showMessageDialog(owner, message, title, IconType.eInformation.mMessageType);
    }
}
