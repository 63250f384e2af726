// Stand-in for com.ibm.statistics.lighttable.util.TableFonts (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.util;

import java.awt.Font;

public abstract class TableFonts {

    public abstract Font getAreaFont();
}
