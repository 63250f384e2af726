// Stand-in for com.ibm.statistics.lighttable.base.CornerCell (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.data.HeaderCellData;
import java.awt.Dimension;
import java.awt.Font;

public abstract class CornerCell extends TableComponent {

    public abstract Font getCellFont(HeaderCellData cornerCell);

    public abstract HeaderCellData[][] getCornerCellData();

    public abstract Dimension getCornerCellDimension();
}
