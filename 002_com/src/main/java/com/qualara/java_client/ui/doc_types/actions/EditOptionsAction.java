package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

/**
 * Changes an option of the client: the user names the option and types its value, kept in the user preferences.
 */
public class EditOptionsAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public EditOptionsAction() {
        super("edit_options");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        String key = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        if (key == null || key.trim().length() == 0) {
            return;
        }
        Preferences prefs = PrefsMgr.getPrefsMgr().getCoreUserPrefs();
        String value = JOptionPane.showInputDialog(frame, key.trim(), prefs.get(key.trim(), ""));
        if (value != null) {
            prefs.put(key.trim(), value);
        }
    }
}
