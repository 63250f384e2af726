// Stand-in for com.ibm.statistics.lighttable.util.LtCellFormatter (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.util;

import com.ibm.statistics.lighttable.data.CellData;

public class LtCellFormatter {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    /** A formatter of a table's cells is made freely; its formatting calls need the engine. */
    public LtCellFormatter(LtFormatSettings formatSettings) {
    }

    public String getDecimalMarker(CellData cellData, String suffix) {
        throw new UnsupportedOperationException(MISSING);
    }

    public String doFormatNumber(double value, Object spssFormat) {
        throw new UnsupportedOperationException(MISSING);
    }
}
