// Stand-in for com.ibm.statistics.lighttable.data.ExCellData (outside API that no registry serves).
package com.ibm.statistics.lighttable.data;

public class ExCellData {
}
