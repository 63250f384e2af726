// Stand-in for com.ibm.statistics.lighttable.ui.LtResUtil (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.ui;

public class LtResUtil {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public static String getString(String text) {
        throw new UnsupportedOperationException(MISSING);
    }
}
