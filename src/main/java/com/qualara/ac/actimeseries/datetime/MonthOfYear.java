/*
 * Lists the twelve months with zero-based numbers, January 0 to December 11, and converts between
 * those numbers, the constants and their names.
 */
package com.qualara.ac.actimeseries.datetime;

public enum MonthOfYear {
    JANUARY(0), FEBRUARY(1), MARCH(2), APRIL(3), MAY(4), JUNE(5), JULY(6), AUGUST(7), SEPTEMBER(8), OCTOBER(
            9), NOVEMBER(10), DECEMBER(11);

    private int val;

    MonthOfYear(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Linear search over the constants; any value outside 0 to 11 yields null rather than an
     * exception.
     */
    public static MonthOfYear fromValue(int val) {
        for (MonthOfYear v : values()) {
            if (val == v.getVal())
                return v;
        }
        return null;
    }

    public static String[] allStringValues() {
        MonthOfYear[] values = values();
        String[] result = new String[values.length];
        int i = 0;
        for (MonthOfYear v : values) {
            result[i] = v.toString();
            ++i;
        }
        return result;
    }
}
