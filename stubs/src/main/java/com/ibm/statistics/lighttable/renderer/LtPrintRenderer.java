// Stand-in for com.ibm.statistics.lighttable.renderer.LtPrintRenderer (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.renderer;

import com.ibm.statistics.lighttable.LightPivotTable;

public class LtPrintRenderer extends SimpleRenderer {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public LtPrintRenderer(LightPivotTable table) {
        super(table);
        throw new UnsupportedOperationException(MISSING);
    }
}
