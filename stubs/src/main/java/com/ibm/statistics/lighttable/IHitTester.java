// Stand-in for com.ibm.statistics.lighttable.IHitTester (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable;

import java.awt.Point;

public abstract class IHitTester {

    public abstract Point getCellLocation(Point point);
}
