/*
 * Spilling records cache whose read view can restore keys on spilled records. When the first
 * in-memory record is keyed with a non-empty key and some records went to disk, the view applies
 * the key function with that key to each spilled record. close also empties the in-memory list.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.io.IOUtils;

/**
 * Records cache that can restore record keys for records spilled to disk.
 */
public class WriteableKeyedRecordsCache<R extends Record> extends WriteableRecordsCache<R>
{
    private Function1<Tuple3<Record,String,Long>, R> keyFunction;

   
    public WriteableKeyedRecordsCache(String name,String path,int diskSpillRecordsLimit, Function1<Tuple3<Record,String,Long>, R> keyFunction)
    {
        super(name, path,diskSpillRecordsLimit);
        this.keyFunction = keyFunction;
       
    }
    
    @Override
    public ReadableRecordsCache<R> asReadableCache()
    {
        IOUtils.close(serializer);
        if ( keyFunction != null && !records.isEmpty() && records.get(0 ) instanceof KeyedRecord)
        {
            KeyedRecord keyRec = (KeyedRecord)records.get(0);
            // count above records.size() means records were spilled: with a limit of 2 and 5
            // pushes, count is 5 and the list size is 2.
            if ( keyRec != null && keyRec.getKey() != null && !keyRec.getKey().isEmpty() && count> records.size() )
            {
                return new ReadableKeyedRecordsCache<R>(name, this, path, keyFunction, keyRec.getKey() );
            }
        }
        
        return new ReadableRecordsCache<R>( name, this, path );
    }
    @Override
    public void close()
    {
        super.close();
        if ( records != null )
        {
            records.clear();
        }
    }
}
