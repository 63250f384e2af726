// Stand-in for com.ibm.statistics.lighttable.renderer.TableMeasurer (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.renderer;

public abstract class TableMeasurer {

    public abstract int[] getColumnWidths();

    public abstract int getLayerLabelWidth();

    public abstract int getNumDataColumns();

    public abstract int getNumDataRows();

    public abstract int[] getRowHeights();

    public abstract int getTotalWidth();

    public abstract void setColumnWidths(int[] mSavedTableColumnWidths);

    public abstract void setRowHeights(int[] mSavedTableRowHeights);
}
