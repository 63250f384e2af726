package com.qualara.java_client.ui.dialogs.base;

import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.help.StatsHelp;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Asks for a new name of something (a bookmark ...), showing its name now: the title and the label
 * are texts of the client; OK takes the name typed (an empty one is refused), Cancel keeps the old.
 */
public class RenameDlg {
    private final Frame mOwner;
    private final String mTitle;
    private final String mLabel;
    private final String mOldName;
    private final StatsHelp.Book mHelpBook;
    private final String mHelpId;
    private String mNewName = null;

    public RenameDlg(Frame owner, String titleKey, String labelKey, String oldName, StatsHelp.Book helpBook,
            String helpId) {
        mOwner = owner;
        mTitle = ResUtil.getString(titleKey);
        mLabel = ResUtil.getString(labelKey);
        mOldName = oldName;
        mHelpBook = helpBook;
        mHelpId = helpId;
    }

    /** Shows the question (modal); setVisible(false) does nothing. */
    public void setVisible(boolean visible) {
        if (!visible) {
            return;
        }
        Object[] options = { ResUtil.getCommonDlgString("IDS_OK"), ResUtil.getCommonDlgString("IDS_CANCEL"),
                ResUtil.getCommonDlgString("IDS_HELP") };
        // The question is shown again after Help, so the user can still answer it.
        while (true) {
            JOptionPane pane = new JOptionPane(mLabel, JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, null,
                    options, options[0]);
            pane.setWantsInput(true);
            pane.setInitialSelectionValue(mOldName);
            pane.createDialog(mOwner, mTitle).setVisible(true);
            // Closing the window gives a value that is neither option. Like Cancel, it leaves the
            // name unchanged.
            Object chosen = pane.getValue();
            if (options[2].equals(chosen)) {
                StatsHelp.getStatsHelp().showHelp(mHelpBook, mHelpId);
                continue;
            }
            Object typed = pane.getInputValue();
            // A name of only spaces counts as empty and is refused. A given name is kept without
            // its outer spaces.
            if (options[0].equals(chosen) && typed != null && typed.toString().trim().length() > 0) {
                mNewName = typed.toString().trim();
            }
            return;
        }
    }

    /** Whether the user gave a new name with OK. */
    public boolean isOk() {
        return mNewName != null;
    }

    public String getNewName() {
        return mNewName;
    }
}
