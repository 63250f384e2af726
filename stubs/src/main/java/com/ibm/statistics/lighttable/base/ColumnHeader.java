// Stand-in for com.ibm.statistics.lighttable.base.ColumnHeader (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.data.HeaderCellData;
import java.awt.Dimension;
import java.awt.Font;

public abstract class ColumnHeader extends TableComponent {

    public abstract HeaderCellData[][] getCellData();

    public abstract Font getCellFont(HeaderCellData cell);

    public abstract HeaderCellData[][] getColumnHeaderData();

    public abstract Dimension getColumnHeaderDimension();
}
