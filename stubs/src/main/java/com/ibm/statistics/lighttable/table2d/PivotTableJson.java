// Stand-in for com.ibm.statistics.lighttable.table2d.PivotTableJson (the maker's pivot table engine: hands a table model's structure to the engine).
package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.IPivotTable;

/**
 * The table calls of a table model: a model has no layer dimensions, so its current layer is the
 * first; the engine's other table calls are not held by a model.
 */
public class PivotTableJson implements IPivotTable {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    private final PivotTable2d table;

    public PivotTableJson(PivotTable2d table) {
        this.table = table;
    }

    public PivotTable2d getPivotTable2d() {
        return table;
    }

    public int GetLayerLoc(long HTable) {
        return 0;
    }

    public void SetColumnWidths(long HTable, int[] widths) {
        throw new UnsupportedOperationException(MISSING);
    }

    public byte[] Serialize(long HTable) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void SetShowTitle(long HTable, boolean showTitle) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void SetTableTitle(long HTable, String title) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void SetCaption(long HTable, String caption) {
        throw new UnsupportedOperationException(MISSING);
    }

    /** A model's dimensions have no handles of the engine. */
    public long[] GetLayerDimensions(long HTable) {
        return null;
    }

    public long[] GetColumnDimensions(long HTable) {
        return null;
    }

    public long[] GetRowDimensions(long HTable) {
        return null;
    }

    public void SetFootnote(long HTable, int marker, String text, String markerText) {
        throw new UnsupportedOperationException(MISSING);
    }

    public long SetCornerText(long HTable, String text, double fontScale, long tmpFontPtr) {
        throw new UnsupportedOperationException(MISSING);
    }

    public long[] GetLayerCategories(long HTable, int layer) {
        throw new UnsupportedOperationException(MISSING);
    }
}
