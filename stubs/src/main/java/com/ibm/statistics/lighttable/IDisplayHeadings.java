// Stand-in for com.ibm.statistics.lighttable.IDisplayHeadings (the maker's pivot table engine): the native table calls, which the project implements.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.data.CellData;

public interface IDisplayHeadings {

    int ColumnHeadingGetNumDimensions(long handle);

    int RowHeadingGetNumDimensions(long handle);

    long SetCellNumber(long handleTable, long unused1, long unused2, int row, int col, long format, double value);

    long SetCellString(long handleTable, long unused1, long unused2, int row, int col, String value);

    long GetCornerNode(long handle, int iRow);

    long GetRowNode(long handle, long table, int labelLevel, int rowInLabelLevel);

    long GetColumnNode(long handle, long table, int labelLevel, int columnInLabelLevel);

    long SetNodeString(long oHandle, long oldNode, String sText);

    long SetNodeNumber(long oHandle, long oldNode, long format, double value);

    int MoveNode(long handle, int major, long vertical, long node, int position, boolean bBefore);

    int RowHeadingGetDimensionWidth(long oHeadingHandle, int i);

    int ColumnHeadingGetDimensionHeight(long oHeadingHandle, int i);

    long AddStringCell(long handle, long table, long rowNode, int row, long columnNode, int column, String display);

    void SetEmptyCellProperties(long handle, long unused1, long unused2, int row, int col, CellData pCell);

    boolean GetEmptyCellProperties(long handle, long unused1, long unused2, int row, int col, CellData pCell);

    boolean CanSortRows(long oHandle, int iMajor, int whatUnknown);

    long GetLayerNode(long oHandle, int LayerRow);

    long[] GetRowCategories(long oHandle, int whatUnknown, boolean bVisible);

    long[] GetColumnCategories(long oHandle, int whatUnknown);
}
