// Stand-in for com.ibm.statistics.lighttable.data.FatTable (outside API that no registry serves).
package com.ibm.statistics.lighttable.data;

public class FatTable {
}
