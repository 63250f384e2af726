/*
 * Holds one window of rows, skipping offset rows and then taking limit rows, along with the sort
 * and select column lists that subclasses turn into SQL. The constructor stores the list
 * references as given, without copying them.
 */
package com.qualara.ae.sqlpartitioning;

import java.util.List;

public abstract class LimitOffsetPartition implements Partition
{
	private long limit;
	private long offset;
	List<String> sortColumns;
	List<String> selectColumns;
	
	LimitOffsetPartition(long limit, long offset, List<String> sortColumns, List<String> selectColumns)
	{
		this.limit = limit;
		this.offset = offset;
		this.sortColumns = sortColumns;
		this.selectColumns = selectColumns;
	}
	
	public long getLimit(){
		return this.limit;
	}
	
	public long getOffset(){
		return this.offset;
	}
	
	public List<String> getSortColumns() {
		return this.sortColumns;
	}
	
	public List<String> getSelectColumns() {
		return this.selectColumns;
	}

}
