/*
 * Read view that passes each record read back from the spill file through the supplied function,
 * together with a fixed key string and the running record count, so the function can rebuild a
 * keyed record; in-memory records are returned as they are.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple3;

/**
 * Readable cache that rebuilds keyed records for spilled entries.
 */
public class ReadableKeyedRecordsCache<R extends Record> extends ReadableRecordsCache<R>
{
    private Function1<Tuple3<Record,String,Long>, R> keyFunction;

    private String key;

    public ReadableKeyedRecordsCache( String name ,Iterable<R> records, String path, Function1<Tuple3<Record,String,Long>, R> keyFunction, String key)
    {
        super( name, records, path);
        this.keyFunction = keyFunction;
        this.key = key;
    }
    
    @Override
    protected  R  newRecord(R rec, long count)
    {
        return keyFunction.apply(new Tuple3<Record, String, Long>(rec,key,count));
    }
}
