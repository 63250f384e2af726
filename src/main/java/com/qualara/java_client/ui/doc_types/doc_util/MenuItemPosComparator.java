package com.qualara.java_client.ui.doc_types.doc_util;

import java.util.Comparator;

/**
 * Orders the keys and node names of a menu's preferences by the position they start with ("3",
 * "5;Analyze"); a name without a number goes last.
 */
public class MenuItemPosComparator implements Comparator<String> {
    public static final MenuItemPosComparator ASCENDING = new MenuItemPosComparator();

    /** The position a key or node name starts with; Integer.MAX_VALUE where it has none. */
    public static int position(String name) {
        // "5;Analyze" gives 5, "3" gives 3, " 7 " gives 7. "Edit" gives Integer.MAX_VALUE.
        int end = name.indexOf(';');
        String number = end >= 0 ? name.substring(0, end) : name;
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    public int compare(String a, String b) {
        // Integer.compare can't overflow the way subtraction could with MAX_VALUE. Equal positions
        // give 0, and Arrays.sort keeps their order, as it is stable for objects.
        return Integer.compare(position(a), position(b));
    }
}
