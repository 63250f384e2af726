// Stand-in for com.ibm.statistics.lighttable.base.TableLayer (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.data.CellData;

public abstract class TableLayer {

    public abstract ColumnHeader getColumnHeader();

    public abstract int getColumnHeaderRowCount();

    public abstract long getColumnHeadingHandle();

    public abstract CornerCell getCornerCell();

    public abstract DataCells getDataCells();

    public abstract CellData[] getLayerCells();

    public abstract String[] getLayerTitles();

    public abstract RowHeader getRowHeader();

    public abstract int getRowHeaderColumnCount();

    /** The number of rows of the row header (the table's body rows). */
    public abstract int getRowHeaderRowCount();

    public abstract long getRowHeadingHandle();
}
