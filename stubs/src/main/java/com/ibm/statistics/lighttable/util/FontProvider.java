// Stand-in for com.ibm.statistics.lighttable.util.FontProvider (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.util;

import com.ibm.statistics.lighttable.data.CellData;
import java.awt.Font;

public interface FontProvider {

    Font getAreaFont();

    Font getCellFont(CellData cellData);
}
