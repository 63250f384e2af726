// Stand-in for com.ibm.statistics.lighttable.table2d.PivotTableJson (the maker's pivot table engine: hands a table model's structure to the engine).
package com.ibm.statistics.lighttable.table2d;

public class PivotTableJson {

    private final PivotTable2d table;

    public PivotTableJson(PivotTable2d table) {
        this.table = table;
    }

    public PivotTable2d getPivotTable2d() {
        return table;
    }
}
