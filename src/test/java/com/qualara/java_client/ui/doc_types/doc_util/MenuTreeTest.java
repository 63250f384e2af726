package com.qualara.java_client.ui.doc_types.doc_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The menus' preferences are ordered by the position their keys and nodes start with, and an item
 * taken out of the menu tree is looked for in the submenus too.
 */
public class MenuTreeTest {

    @Test
    public void entriesAreOrderedByTheirPosition() {
        // The number before ";" orders the entries numerically, so 10 comes after 2. A bare number
        // sorts the same way, and "separator", which has no number, goes last.
        String[] names = { "10;Extensions", "2;View", "1", "0;File", "11", "separator" };
        Arrays.sort(names, MenuItemPosComparator.ASCENDING);
        assertEquals(Arrays.asList("0;File", "1", "2;View", "10;Extensions", "11", "separator"), Arrays.asList(names));
    }

    @Test
    public void anItemIsTakenOutOfItsSubmenu() {
        MenuCache root = new MenuCache(null);
        MenuCache file = new MenuCache("File");
        MenuCache export = new MenuCache("file_export");
        export.addItem(new MenuItemCache("file_export_data_csv_text"));
        file.addItem(new MenuItemCache("file_open_data"));
        file.addItem(export);
        root.addItem(file);

        // The item sits two levels down, in File then file_export, so removal must search the
        // submenus.
        assertTrue(root.removeMenuItem("file_export_data_csv_text"));
        assertEquals(0, export.getItemCount());
        // File still holds file_open_data and the now empty export submenu.
        assertEquals(2, file.getItemCount());
        // A name found nowhere gives false.
        assertFalse(root.removeMenuItem("edit_undo"));
    }
}
