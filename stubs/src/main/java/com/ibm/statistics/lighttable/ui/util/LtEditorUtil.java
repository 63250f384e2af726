// Stand-in for com.ibm.statistics.lighttable.ui.util.LtEditorUtil (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.ui.util;

import com.ibm.statistics.lighttable.LightPivotTable;

public class LtEditorUtil {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public static int convertToAbsoluteRow(LightPivotTable lightPivotTable, int topN) {
        throw new UnsupportedOperationException(MISSING);
    }
}
