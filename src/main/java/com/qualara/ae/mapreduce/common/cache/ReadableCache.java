/*
 * Contract for a named, closable cache whose records are read by iterating it.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.datarecord.Record;

import java.io.Closeable;

public interface ReadableCache<R extends Record> extends Closeable , Iterable<R>
{
    String getName();
}
