/*
 * Names the five grouping functions; allStringValues returns each constant's toString in
 * declaration order, in a new array.
 */
package com.qualara.ac.tsdp.group;

public enum GroupFunType {
    MEAN,
    SUM,
    MODE,
    MIN,
    MAX;

    public static String[] allStringValues() {
        GroupFunType[] values = GroupFunType.values();
        String[] result = new String[values.length];
        int i = 0;
        for (GroupFunType v : values) {
            result[i++] = v.toString();
        }
        return result;
    }
}
