// Stand-in for com.ibm.statistics.lighttable.table2d.CellTextJson (the maker's pivot table engine: hands a table model's cell texts to the engine).
package com.ibm.statistics.lighttable.table2d;

public class CellTextJson {

    private final PivotTable2d table;

    public CellTextJson(PivotTable2d table) {
        this.table = table;
    }

    public PivotTable2d getPivotTable2d() {
        return table;
    }
}
