package com.qualara.java_client.ui.command.executor;

import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.command.CommandAction;
import com.qualara.java_client.ui.doc_types.IActionConstants;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Keeps the custom commands (custom dialogs and extension commands) the client's menus offer
 * beside their own items: each command is registered in the ActionCatalog and put into the menus
 * of the windows along its menu path (menu names separated by "/"; menus that don't exist yet are
 * made at the end of the menu bar).
 */
public class CommandExecutor {

    /** A custom command's menu item and the top menu it goes in. */
    public static class MenuItemContainer {
        private final CommandAction mAction;

        public MenuItemContainer(CommandAction action) {
            mAction = action;
        }

        public CommandAction getAction() {
            return mAction;
        }

        /** The top menu of the command's menu path. */
        public String getSpssMenu() {
            // A null or blank path gives "", so such a command counts as outside Analyze.
            String[] path = splitPath(mAction.getMenuPath());
            return path.length > 0 ? path[0] : "";
        }
    }

    private static CommandExecutor sInstance = null;

    private final List<CommandAction> mCommands = new ArrayList<CommandAction>();

    public static synchronized CommandExecutor get() {
        if (sInstance == null) {
            sInstance = new CommandExecutor();
        }
        return sInstance;
    }

    private CommandExecutor() {
    }

    /** The folder the user's custom dialogs and extension command dialogs are installed in. */
    public static String getUIExtensionsFolderPath() {
        return SpecificationBuilder.getUIExtensionsFolderPath();
    }

    /**
     * "A/B" gives {"A","B"}; parts are not trimmed, and "A//B" keeps an empty middle part.
     */
    private static String[] splitPath(String menuPath) {
        if (menuPath == null || menuPath.trim().length() == 0) {
            return new String[0];
        }
        return menuPath.split("/");
    }

    /** Adds a custom command; one with the same action id replaces the earlier one. */
    public synchronized void addCommand(CommandAction action) {
        // Removing first also unregisters the old action from the catalog; the new one goes to the
        // end of the list.
        removeCommand(action.getActionId());
        mCommands.add(action);
        ActionCatalog.getActionCatalog().registerAction(action);
    }

    /** Takes the custom command out (of the catalog too); false where there is none of the id. */
    public synchronized boolean removeCommand(String actionId) {
        for (CommandAction a : mCommands) {
            if (a.getActionId().equals(actionId)) {
                // Returning right after the remove stops the loop from going on over the changed
                // list, which would throw ConcurrentModificationException.
                mCommands.remove(a);
                ActionCatalog.getActionCatalog().unRegisterAction(a);
                return true;
            }
        }
        return false;
    }

    /** Puts an item for each custom command into the frame's menus, along the command's menu path. */
    public synchronized void addCustomCommands(SpssFrame frame) {
        JMenuBar menuBar = frame.getMainMenuBar();
        // A frame without a main menu bar gets no custom items.
        if (menuBar == null) {
            return;
        }
        for (CommandAction action : mCommands) {
            JMenu menu = null;
            for (String name : splitPath(action.getMenuPath())) {
                // The first part names a menu of the bar, each later part a submenu of the one
                // before.
                menu = menu == null ? findOrAddMenu(menuBar, name) : findOrAddMenu(menu, name);
            }
            // contains keeps a second call for the same frame from adding the item twice; a
            // command without a menu path gets no item. This only adds items and never removes
            // them.
            if (menu != null && !contains(menu, action)) {
                menu.add(new JMenuItem(action));
            }
        }
    }

    private static boolean contains(JMenu menu, Action action) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            // Items with other actions are skipped; the action passed in must be a CommandAction.
            if (item != null && item.getAction() instanceof CommandAction
                    && ((CommandAction) item.getAction()).getActionId().equals(((CommandAction) action).getActionId())) {
                return true;
            }
        }
        return false;
    }

    private static JMenu findOrAddMenu(JMenuBar bar, String name) {
        String text = ResUtil.getString(name);
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu m = bar.getMenu(i);
            // Matches either the translated text or the raw name, so a menu labelled either way is
            // reused.
            if (m != null && (text.equals(m.getText()) || name.equals(m.getText()))) {
                return m;
            }
        }
        JMenu m = new JMenu(text);
        bar.add(m);
        return m;
    }

    private static JMenu findOrAddMenu(JMenu parent, String name) {
        String text = ResUtil.getString(name);
        for (int i = 0; i < parent.getItemCount(); i++) {
            JMenuItem item = parent.getItem(i);
            if (item instanceof JMenu && (text.equals(item.getText()) || name.equals(item.getText()))) {
                return (JMenu) item;
            }
        }
        JMenu m = new JMenu(text);
        parent.add(m);
        return m;
    }

    /** The command's path in the menu table ("Menu>Submenu>Item"). */
    private static String getTablePath(CommandAction action) {
        StringBuilder path = new StringBuilder();
        for (String name : splitPath(action.getMenuPath())) {
            path.append(ResUtil.getString(name)).append('>');
        }
        // With path "A/B" and name "Run", the texts of "A" and "B" are followed by "Run", joined
        // by ">"; no path gives just "Run".
        return path.append(action.getValue(Action.NAME)).toString();
    }

    /** The action id of the custom command at the menu table path; null where none is there. */
    public synchronized String getCustomActionId(String menuPath) {
        for (CommandAction action : mCommands) {
            // Case is ignored, and the first matching command wins.
            if (getTablePath(action).equalsIgnoreCase(menuPath)) {
                return action.getActionId();
            }
        }
        return null;
    }

    /** The menu table paths of the custom commands. */
    public synchronized List<String> getCustomMenuPathes() {
        List<String> paths = new ArrayList<String>();
        for (CommandAction action : mCommands) {
            paths.add(getTablePath(action));
        }
        return paths;
    }

    /** The custom commands that go in another menu than Analyze. */
    public synchronized Vector<MenuItemContainer> getNonAnalyzeCustomMenuItems() {
        Vector<MenuItemContainer> items = new Vector<MenuItemContainer>();
        for (CommandAction action : mCommands) {
            MenuItemContainer c = new MenuItemContainer(action);
            // Compared with the untranslated top-menu name.
            if (!IActionConstants.ANALYZE_ACTION_KEY.equals(c.getSpssMenu())) {
                items.add(c);
            }
        }
        return items;
    }
}
