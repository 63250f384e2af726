/*
 * Menu action that asks the user to pick one of the installed Swing looks and feels, installs the
 * chosen one with UIManager, then refreshes every open document frame so their existing components
 * take on the new look.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Gives the windows the look and feel the user picks from those installed.
 */
public class LookAndFeelAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public LookAndFeelAction() {
        super("view_look_and_feel");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        UIManager.LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();
        // Names feed the choice dialog, which preselects the name of the current look and feel.
        String[] names = new String[looks.length];
        for (int i = 0; i < looks.length; i++) {
            names[i] = looks[i].getName();
        }
        Object chosen = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId), ResUtil.getString(mActionId), JOptionPane.PLAIN_MESSAGE, null, names, UIManager.getLookAndFeel().getName());
        for (UIManager.LookAndFeelInfo look : looks) {
            // A cancelled dialog returns null, which matches no name, so nothing changes.
            if (look.getName().equals(chosen)) {
                try {
                    UIManager.setLookAndFeel(look.getClassName());
                } catch (Exception ex) {
                    // If the look and feel cannot be loaded or installed, the method returns
                    // without touching the open windows.
                    return;
                }
                for (SpssFrame f : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
                    SwingUtilities.updateComponentTreeUI(f);
                }
            }
        }
    }
}
