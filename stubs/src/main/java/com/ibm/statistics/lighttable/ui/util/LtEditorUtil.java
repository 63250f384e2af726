// Stand-in for com.ibm.statistics.lighttable.ui.util.LtEditorUtil (the maker's pivot table engine). Plain stand-in: the stand-in
// table shows one row per body row, so a body row's absolute row is its own index.
package com.ibm.statistics.lighttable.ui.util;

import com.ibm.statistics.lighttable.LightPivotTable;

public class LtEditorUtil {

    public static int convertToAbsoluteRow(LightPivotTable lightPivotTable, int row) {
        return row;
    }
}
