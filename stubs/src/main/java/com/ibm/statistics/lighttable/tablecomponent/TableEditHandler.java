// Stand-in for com.ibm.statistics.lighttable.tablecomponent.TableEditHandler (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.tablecomponent;

public class TableEditHandler {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public TableEditHandler(Object a0) {
        throw new UnsupportedOperationException(MISSING);
    }
}
