// Stand-in for com.ibm.statistics.lighttable.data.ExCellData (the maker's pivot table engine: a type the engine hands back; no members are called).
package com.ibm.statistics.lighttable.data;

public class ExCellData {
}
