package com.qualara.ac.tse.base;

import com.qualara.analyticframework.api.Traversable;

/**
 * repSeriesRecordChannel, which is an interface of channel storing and transfering RepSeriesRecord.  
 */
public interface RepSeriesRecordChannel
{		
	/**
	 * get the iterator of the series record list
	 */
	public Traversable<RepSeriesRecord> getRecordIterator();
}
