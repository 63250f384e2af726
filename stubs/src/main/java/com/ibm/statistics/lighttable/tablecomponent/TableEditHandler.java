// Stand-in for com.ibm.statistics.lighttable.tablecomponent.TableEditHandler (the maker's pivot table engine). Plain stand-in: the
// stand-in table component is not editable, so the handler only keeps the component's editor info.
package com.ibm.statistics.lighttable.tablecomponent;

public class TableEditHandler {

    private final Object editorInfo;

    public TableEditHandler(Object editorInfo) {
        this.editorInfo = editorInfo;
    }
}
