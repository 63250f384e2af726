// Stand-in for com.ibm.statistics.lighttable.table2d.DisplayHeadingsJson (the maker's pivot table engine: hands a table model's headings to the engine).
package com.ibm.statistics.lighttable.table2d;

public class DisplayHeadingsJson {

    private final PivotTable2d table;

    public DisplayHeadingsJson(PivotTable2d table) {
        this.table = table;
    }

    public PivotTable2d getPivotTable2d() {
        return table;
    }
}
