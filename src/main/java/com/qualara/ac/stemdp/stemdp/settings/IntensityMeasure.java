/*
 * Lists the intensity measures, count or KDE, and returns their names as strings in declaration
 * order.
 */
package com.qualara.ac.stemdp.stemdp.settings;

public enum IntensityMeasure {
    COUNT,
    KDE;

    public static String[] allStringValues() {
        String[] arr = new String[values().length];
        int i = 0;
        for(IntensityMeasure im : values()) {
            arr[i++] = im.toString();
        }
        return arr;
    }
}
