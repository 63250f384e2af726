// Stand-in for com.ibm.statistics.lighttable.IPivotTable (the maker's pivot table engine): the native table calls, which the project implements.
package com.ibm.statistics.lighttable;

public interface IPivotTable {

    void SetColumnWidths(long HTable, int[] widths);

    byte[] Serialize(long HTable);

    void SetShowTitle(long HTable, boolean showTitle);

    void SetTableTitle(long HTable, String title);

    void SetCaption(long HTable, String caption);

    long[] GetLayerDimensions(long HTable);

    long[] GetColumnDimensions(long HTable);

    long[] GetRowDimensions(long HTable);

    void SetFootnote(long HTable, int marker, String text, String markerText);

    long SetCornerText(long HTable, String text, double fontScale, long tmpFontPtr);

    long[] GetLayerCategories(long HTable, int layer);

    /** The index of the table's current layer; only the engine can answer it. */
    default int GetLayerLoc(long HTable) {
        throw new UnsupportedOperationException("the pivot table engine is not installed");
    }
}
