// Stand-in for com.ibm.statistics.lighttable.table2d.StateJsonCallback (the maker's pivot table engine: the state callback used with JSON-built tables).
package com.ibm.statistics.lighttable.table2d;

public class StateJsonCallback {
}
