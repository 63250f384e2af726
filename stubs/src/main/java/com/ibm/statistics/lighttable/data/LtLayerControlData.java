// Stand-in for com.ibm.statistics.lighttable.data.LtLayerControlData (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.data;

import com.ibm.statistics.lighttable.LightPivotTable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

public class LtLayerControlData {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public LtLayerControlData(LightPivotTable table) {
        throw new UnsupportedOperationException(MISSING);
    }

    public LinkedHashSet[] getCategoriesArray() {
        throw new UnsupportedOperationException(MISSING);
    }

    public ArrayList<String> getDimensionLabels() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Map getIndexKeyMap() {
        throw new UnsupportedOperationException(MISSING);
    }
}
