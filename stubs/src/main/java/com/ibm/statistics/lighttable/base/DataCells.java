// Stand-in for com.ibm.statistics.lighttable.base.DataCells (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.data.CellData;
import java.awt.Dimension;
import java.awt.Font;

public abstract class DataCells extends TableComponent {

    public abstract Font getCellFont(CellData cData);

    public abstract Dimension getDataCellsDimension();

    public abstract CellData[] getDataRow(int iR);
}
