// Stand-in for com.ibm.statistics.lighttable.base.Footnote (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.data.CellData;
import java.awt.Font;

public abstract class Footnote {

    public abstract CellData getCellData();

    public abstract Font getCellFont();

    public abstract String getMarker();

    public abstract String getText();

    public abstract boolean isStandardMarker();
}
