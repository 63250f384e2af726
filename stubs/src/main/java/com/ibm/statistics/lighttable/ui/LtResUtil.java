// Stand-in for com.ibm.statistics.lighttable.ui.LtResUtil (the maker's pivot table engine). Plain stand-in: it holds no resource bundle, so a string's key stands for the string.
package com.ibm.statistics.lighttable.ui;

public class LtResUtil {

    public static String getString(String text) {
        return text;
    }
}
