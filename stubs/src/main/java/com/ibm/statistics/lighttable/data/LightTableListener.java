// Stand-in for com.ibm.statistics.lighttable.data.LightTableListener (outside API that no registry serves).
package com.ibm.statistics.lighttable.data;

public interface LightTableListener {
}
