/*
 * Pairs a lighttable header item with an integer index through plain getters and setters, and
 * holds no logic of its own.
 */
package com.qualara.output.client.table.util;

import com.ibm.statistics.lighttable.table2d.HeaderItem;

public class LastLevelHeaderItem {
	
	private HeaderItem headerItem;
	private int index;
	
	public HeaderItem getHeaderItem() {
		return headerItem;
	}
	public void setHeaderItem(HeaderItem headerItem) {
		this.headerItem = headerItem;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}

}
