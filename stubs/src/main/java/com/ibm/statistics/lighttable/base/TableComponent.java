// Stand-in for com.ibm.statistics.lighttable.base.TableComponent (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.util.FontProvider;

public abstract class TableComponent implements FontProvider {
}
