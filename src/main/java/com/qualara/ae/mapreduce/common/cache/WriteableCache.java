/*
 * Contract for a named cache that takes pushed records and is then turned into a readable view.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.datarecord.Record;

import java.io.Closeable;

public interface WriteableCache<R extends Record> extends Closeable
{
	String getName();
	
	void push(R record);
	
	ReadableCache<R> asReadableCache();
	
}
