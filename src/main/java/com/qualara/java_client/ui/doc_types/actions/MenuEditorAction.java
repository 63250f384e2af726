/*
 * Menu action that asks for a menu path as text and removes that item from the menus of the window
 * the event came from, reporting an invalid path in an error box.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.script.base.exception.InvalidMenuPathException;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Takes the menu item at the menu path the user types (Menu>Item) out of the menus.
 */
public class MenuEditorAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public MenuEditorAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Without a source frame there is neither a menu to edit nor a dialog parent, so the
        // action stops.
        if (frame == null) {
            return;
        }
        String item = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        // Cancel, which returns null, and blank input are ignored; the path is trimmed before use.
        if (item != null && item.trim().length() > 0) {
            try {
                frame.deleteMenuItem(item.trim(), true);
            } catch (InvalidMenuPathException ex) {
                JOptionPane.showMessageDialog(frame, item, ResUtil.getString(mActionId), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
