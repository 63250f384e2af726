package com.qualara.java_client.ui.doc_types.doc_util;

import com.qualara.java_client.core.common.LicenseOption;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.resources.ResUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Builds the windows' menus: from the menu preferences (a node "position;menu" per menu, whose
 * keys are item positions with action ids as values, and whose child nodes are its submenus) into
 * the menu tree cache, from the cache into a menu bar, and back into the preferences.
 */
public class FrameMenuBuildUtil {

    /**
     * An item id that stands for a separator line instead of an action.
     */
    private static final String SEPARATOR = "separator";

    /**
     * Whether the action may be offered: the licence option it needs (OptionLocator) must be valid
     * (the licence manager decides; without a licence no action is offered).
     */
    public static boolean isValidLicense(String actionId) {
        // With no id or no licence manager yet, nothing is licensed. Under checkLicense no such
        // action is shown.
        if (actionId == null || !LicenseManager.isInitialized()) {
            return false;
        }
        LicenseOption option = OptionLocator.getOption(actionId);
        // Only VALID counts; every other status hides the action.
        return LicenseManager.getLicenseManager().getStatus(option) == LicenseManager.Status.VALID;
    }

    /**
     * Reads the menu stored in the node nodeName of parentPrefs ("position;menu id"), with its
     * items and submenus in position order, and adds it to the tree cache.
     */
    public static void loadMenuPreferencesToCache(MenuItemCache cache, Preferences parentPrefs, String nodeName)
            throws BackingStoreException {
        // Only a MenuCache can take items. A plain item as the cache makes this return without
        // reading the node.
        if (!(cache instanceof MenuCache)) {
            return;
        }
        // "5;Analyze" gives the menu id "Analyze". A name without ';' is used whole as the id.
        int sep = nodeName.indexOf(';');
        MenuCache menu = new MenuCache(sep >= 0 ? nodeName.substring(sep + 1) : nodeName);
        ((MenuCache) cache).addItem(menu);

        Preferences node = parentPrefs.node(nodeName);
        List<String> entries = new ArrayList<String>();
        // Keys and child node names are sorted together, so items and submenus mix by position.
        // Keys "0" and "2" with the child "1;Recent" give 0, 1;Recent, 2.
        entries.addAll(Arrays.asList(node.keys()));
        entries.addAll(Arrays.asList(node.childrenNames()));
        String[] sorted = entries.toArray(new String[entries.size()]);
        // Sorting is by number, so "10" comes after "9". A name without a number goes last.
        Arrays.sort(sorted, MenuItemPosComparator.ASCENDING);
        for (String entry : sorted) {
            // Only node names contain ';'; keys are bare positions.
            if (entry.indexOf(';') >= 0) {
                loadMenuPreferencesToCache(menu, node, entry);
            } else {
                // The null default skips a key that has no value by now.
                String itemId = node.get(entry, null);
                if (itemId != null) {
                    menu.addItem(new MenuItemCache(itemId));
                }
            }
        }
    }

    /**
     * Builds the menus of the cache into the menu bar (parent null) or into the menu parent:
     * submenus as menus, "separator" as separators, each other id as the item of its action in the
     * ActionCatalog. An id without an action, an action the installation doesn't show, and (with
     * checkLicense) an action not licensed are left out.
     */
    public static void loadMenusFromCache(JMenuBar menuBar, JMenu parent, MenuItemCache cache, boolean checkLicense) {
        for (int i = 0; i < cache.getItemCount(); i++) {
            MenuItemCache item = cache.getItem(i);
            String id = item.getItemId();
            if (item instanceof MenuCache) {
                // The title is the resource string of the id. An access key of 0 means no
                // mnemonic.
                JMenu menu = new JMenu(ResUtil.getString(id));
                int accessKey = ResUtil.getAccessKey(id);
                if (accessKey != 0) {
                    menu.setMnemonic(accessKey);
                }
                // Filled before it is attached. A submenu whose items were all filtered out is
                // still added, empty.
                loadMenusFromCache(menuBar, menu, item, checkLicense);
                if (parent == null) {
                    menuBar.add(menu);
                } else {
                    parent.add(menu);
                }
            } else if (parent != null) {
                if (SEPARATOR.equals(id)) {
                    parent.addSeparator();
                } else {
                    SpssAction action = ActionCatalog.getActionCatalog().getSpssAction(id);
                    if (action != null && action.showMenu() && (!checkLicense || isValidLicense(id))) {
                        parent.add(new JMenuItem(action));
                    }
                }
            }
        }
    }

    /**
     * Writes the menu tree item at position pos into parentPrefs: a menu as the node
     * "pos;menu id" with its own items, an item as the key pos with its id.
     */
    public static void saveSubMenuPreferences(MenuItemCache item, Preferences parentPrefs, int pos) {
        if (item instanceof MenuCache) {
            // Positions are the item's index in the cache. Gaps read from the preferences ("0",
            // "5") are written back as 0 and 1.
            Preferences node = parentPrefs.node(pos + ";" + item.getItemId());
            for (int i = 0; i < item.getItemCount(); i++) {
                saveSubMenuPreferences(item.getItem(i), node, i);
            }
        } else {
            // A separator is stored with the value "separator", as loadMenusFromCache expects.
            parentPrefs.put(String.valueOf(pos), item.getItemId());
        }
    }
}
