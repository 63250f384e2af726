/*
 * Read-only access to records already grouped by key, backed by the map it is given: byGroup
 * returns one key's list, and iteration flattens every group in the map's value order.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.datarecord.Record;
import com.qualara.utilities.collections.IterableUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Read-only view of records grouped by key.
 */
public class GroupByReadableCache<R extends Record> implements ReadableCache<R>
{
	
	private Map<String, List<R>> records;
	
	private String name ;
	
	public GroupByReadableCache(String name , Map<String, List<R>> records)
	{
	    this.name = name;
	    this.records = records;
	    
	}
	
	

	@Override
	public String getName() {
		return name;
	}



	@Override
	public void close() throws IOException
	{
	}
	
	public Iterable<R>  byGroup(String key)
	{
	    List<R> list = records.get(key);
	    // An unknown key gives a new empty list rather than null, so callers can loop directly.
	    if ( list == null )
	        return new ArrayList<>(0);
	    return list;
	    
	}

	@Override
	public Iterator<R> iterator()
	{
	      return IterableUtils.flatIterable(records.values()).iterator();
	   
	}
}
