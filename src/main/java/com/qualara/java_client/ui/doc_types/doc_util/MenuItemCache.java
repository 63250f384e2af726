package com.qualara.java_client.ui.doc_types.doc_util;

/**
 * An item of a window's menu tree as the preferences keep it: the action id of a menu item, or
 * "separator". A menu (MenuCache) holds items of its own; a plain item holds none.
 */
public class MenuItemCache {
    /**
     * Null for the root of a menu tree (new MenuCache(null)); toString then returns null.
     */
    private final String mItemId;

    public MenuItemCache(String itemId) {
        mItemId = itemId;
    }

    public String getItemId() {
        return mItemId;
    }

    /** The number of items under this one (none for a plain item). */
    public int getItemCount() {
        // With these defaults a plain item is a leaf, so code that walks the tree needs no type
        // check.
        return 0;
    }

    /** The item at index under this one (none for a plain item). */
    public MenuItemCache getItem(int index) {
        return null;
    }

    /** Takes the item with the id out from under this one; false where there is none. */
    public boolean removeMenuItem(String itemId) {
        return false;
    }

    @Override
    public String toString() {
        // Lists and trees that show the item show its id.
        return mItemId;
    }
}
