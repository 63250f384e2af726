package com.qualara.java_client.ui.doc_types.doc_util;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of a window's menu tree: its id (the menu's name key; null for the tree's root) and its
 * items and submenus in menu order.
 */
public class MenuCache extends MenuItemCache {
    /**
     * Items in the order added, which is the order the menus are built in.
     */
    private final List<MenuItemCache> mItems = new ArrayList<MenuItemCache>();

    public MenuCache(String itemId) {
        super(itemId);
    }

    public void addItem(MenuItemCache item) {
        mItems.add(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public MenuItemCache getItem(int index) {
        return mItems.get(index);
    }

    /** Takes the first item with the id out, looking in the submenus too. */
    @Override
    public boolean removeMenuItem(String itemId) {
        for (int i = 0; i < mItems.size(); i++) {
            MenuItemCache item = mItems.get(i);
            // Each item is checked before its own submenu, so the first match in menu order goes.
            // Only one match is removed. itemId must not be null.
            if (itemId.equals(item.getItemId())) {
                mItems.remove(i);
                return true;
            }
            // A plain item returns false, so only submenus are searched further.
            if (item.removeMenuItem(itemId)) {
                return true;
            }
        }
        return false;
    }
}
