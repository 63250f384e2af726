// Stand-in for com.ibm.statistics.lighttable.data.LightTableListener (the maker's pivot table engine: told when a table has loaded).
package com.ibm.statistics.lighttable.data;

public interface LightTableListener {

    void tableComplete(long tableId, long tableHandle, boolean complete);
}
