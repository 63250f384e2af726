package com.qualara.java_client.ui.command;

import com.qualara.java_client.ui.doc_types.actions.SpssAction;

/**
 * An action added to the menus at run time (a custom dialog or an extension command), registered
 * in the ActionCatalog under its id with ActionCatalog.registerAction. Its menu path says where it
 * goes in the menus.
 */
public abstract class CommandAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    private String mMenuPath;

    public CommandAction(String actionId, String menuPath) {
        super(actionId);
        // May be null or blank, and CommandExecutor then puts the action in no menu. For
        // "analyze/Custom" the top menu is "analyze".
        mMenuPath = menuPath;
    }

    /** The menu path (top menu and submenus separated by "/") where the action's item goes. */
    public String getMenuPath() {
        return mMenuPath;
    }
}
