package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The data grid's context menu: a menu item for each action id given (the catalog's action of
 * that id), "separator" making a separator. Ids the catalog does not hold are left out.
 */
public class DataEditContextMenu extends JPopupMenu {

    private static final long serialVersionUID = 1L;

    public DataEditContextMenu(String[] actionIds) {
        // Starting as true drops separators at the head of the list. Separators that follow each
        // other collapse into one.
        boolean lastWasSeparator = true;
        for (String id : actionIds) {
            if ("separator".equals(id)) {
                if (!lastWasSeparator) {
                    addSeparator();
                    lastWasSeparator = true;
                }
                continue;
            }
            SpssAction action = ActionCatalog.getActionCatalog().getSpssAction(id);
            if (action == null) {
                // A missing action leaves lastWasSeparator unchanged, so no double separator is
                // left where it would have been.
                continue;
            }
            JMenuItem item = new JMenuItem(action);
            // The menu item shows text only; clearing its icon does not change the action's own
            // icon.
            item.setIcon(null);
            add(item);
            lastWasSeparator = false;
        }
    }
}
