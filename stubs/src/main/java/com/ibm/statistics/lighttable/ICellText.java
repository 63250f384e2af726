// Stand-in for com.ibm.statistics.lighttable.ICellText (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

public abstract class ICellText {

    public abstract void SetNumber(long a0, long a1, double a2);

    public abstract void SetStyles(long a0, String a1, String a2, String a3, byte a4, boolean a5, boolean a6, boolean a7, boolean a8);

    public abstract void fillInCellData(CellData a0, long a1, long a2, LtCellFormatter a3);

    public abstract void fillInCellDataEx(HeaderCellData a0, long a1, long a2, LtCellFormatter a3);
}
