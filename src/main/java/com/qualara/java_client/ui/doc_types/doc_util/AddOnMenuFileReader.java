package com.qualara.java_client.ui.doc_types.doc_util;

import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.resources.ResUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The Add-ons menu: the add-on products installed, as the installation's add-on menu file
 * (common/addon_menus.txt, one action id a line) lists them. An id without an action in the
 * ActionCatalog is left out; without the file the menu is empty.
 */
public class AddOnMenuFileReader {

    /** The add-on menu file of the installation. */
    public static File getAddOnMenuFile() {
        return new File(FileLocationsUtil.getCommonDirectoryPath(), "addon_menus.txt");
    }

    /** The action ids the add-on menu file lists. */
    public static List<String> readAddOnIds() {
        List<String> ids = new ArrayList<String>();
        File f = getAddOnMenuFile();
        // Without the file the list is empty; no error is shown.
        if (!f.isFile()) {
            return ids;
        }
        try {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                // Lines are trimmed. Blank lines and lines starting with "#" are skipped, so "
                // myAddOn  " gives "myAddOn". Ids that repeat are kept, each once per line.
                if (line.trim().length() > 0 && !line.trim().startsWith("#")) {
                    ids.add(line.trim());
                }
            }
        } catch (IOException e) {
            // readAllLines returns nothing on failure, so a read error leaves the list empty. The
            // error only goes to the stack trace.
            e.printStackTrace();
        }
        return ids;
    }

    /** Puts the items of the add-ons installed into the menu. */
    public static void addMenuTreeForAddOns(JMenu addOnMenu) {
        for (String id : readAddOnIds()) {
            SpssAction action = ActionCatalog.getActionCatalog().getSpssAction(id);
            // This filter is the same as in loadMenuListForAddOns, so the menu and the menu table
            // list the same items.
            if (action != null && action.showMenu()) {
                addOnMenu.add(new JMenuItem(action));
            }
        }
    }

    /** Lists the add-on items in the menu table under the Add-ons menu ("Add-ons>item"). */
    public static void loadMenuListForAddOns(Vector<String> table, String itemID) {
        String menuName = ResUtil.getString(itemID);
        for (String id : readAddOnIds()) {
            SpssAction action = ActionCatalog.getActionCatalog().getSpssAction(id);
            if (action != null && action.showMenu()) {
                // For example "Add-ons>Item name", with the menu's name as the resource string of
                // itemID.
                table.add(menuName + ">" + action.getValue(SpssAction.NAME));
            }
        }
    }
}
