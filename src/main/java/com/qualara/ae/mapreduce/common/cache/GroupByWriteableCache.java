/*
 * Collects keyed records into per-key lists in an insertion-ordered map, then exposes them through
 * a read view that shares that same map, so records pushed after asReadableCache still show in the
 * view. Only records implementing KeyedRecord are grouped; push drops any other record without a
 * trace. getStats reports the size of each group by key.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datarecord.Record;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache that groups keyed records by their key.
 */
public class GroupByWriteableCache<R extends Record> implements WriteableCache<R>
{
	
	/**
	 * LinkedHashMap keeps groups in the order their keys first appeared, and the read view
	 * iterates in that order.
	 */
	private Map<String , List<R>> records = new LinkedHashMap<>();
	
	private String name;

	private boolean ignoreNullKeys;
	
	public GroupByWriteableCache(String name , boolean ignoreNullKeys)
	{
	    this.name = name ;
	    this.ignoreNullKeys = ignoreNullKeys;
	}
	

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void close() throws IOException
	{
	
	}

	@Override
	public void push(R record)
	{
	    if ( record instanceof KeyedRecord)
	    {
	        KeyedRecord kr = (KeyedRecord)record;
	        String key = kr.getKey();
	        // With ignoreNullKeys false, null is accepted as a key and its records form a group of
	        // their own.
	        if ( ignoreNullKeys && key == null )
	            return;
	        List<R> list = records.get(key);
	        if ( list == null )
	        {
	            list = new ArrayList<R>();
	            records.put(key, list);
	            
	        }
	        list.add(record);
	    }
	   
	}

	@Override
	public GroupByReadableCache<R> asReadableCache()
	{
	    return new GroupByReadableCache<R>( name, records);
	}
	
	public Map<String,Integer> getStats()
	{
	    Map<String,Integer> map = new HashMap<>();
	    for(Map.Entry<String, List<R>> entry: records.entrySet())
	    {
	        map.put(entry.getKey(), entry.getValue().size());
	    }
	    return map;
	}
}
