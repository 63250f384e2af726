/*
 * Reads a JSON array of arrays from a Reader once, in the constructor, and wraps each inner array
 * as a Record whose field types are worked out only when a field is read. Because every record is
 * loaded eagerly, hasNext, next and remove just delegate to an iterator over the stored list. A
 * read failure surfaces from the constructor as IllegalStateException.
 */
package com.qualara.ae.client.remote;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This is a convenience class to iterate over a JSON array of RecordSet
 * Given a reader to the JSON string, it will deflate the JSON, and then pose
 * as a Iterator to Data Record
 */
public class JsonRecordIterator implements Iterator<Record>
{
    private static final Logger log = Logger.getLogger(JsonRecordIterator.class);

    /**
     * Filled only by deflate, before the iterator is created.
     */
    List<Record> recordList = new LinkedList<Record>();

    Iterator<Record> it = null;

    public JsonRecordIterator(final Reader reader)
    {
        // deflate must run before the iterator is taken, because adding to a LinkedList after
        // taking its iterator makes that iterator fail on use.
        deflate(reader);
        it = recordList.iterator();
    }

    private void deflate(final Reader reader)
    {
        try
        {
            JsonDeflater recordsArrayDeflater = new JsonDeflater();
            JArray recordsArray = recordsArrayDeflater.deflateArray(reader);
            // A null array leaves the list empty, so the iterator has no elements.
            if(recordsArray == null)
            {
                return;
            }

            for (int i = 0; i < recordsArray.getSize(); i++)
            {
                JArray fieldsArray = recordsArray.getArray(i);
                recordList.add(new Record()
                {
                    @Override
                    public DataVal getField(int pos)
                    {
                        // Types are tried in the order double, long, boolean, and the first
                        // non-null result is returned: true becomes IntVal 1 and false becomes
                        // IntVal 0.
                        Double d = fieldsArray.getDouble(pos);
                        if (d != null)
                        {
                            return new RealVal(d);
                        }
                        Long l = fieldsArray.getLong(pos);
                        if (l != null)
                        {
                            return new IntVal(l);
                        }
                        Boolean b = fieldsArray.getBool(pos);
                        if (b != null)
                        {
                            return new IntVal(b ? 1 : 0);
                        }
                        fieldsArray.getString(pos);
                        // A field that matches none of the types above, such as a string, reads as
                        // null.
                        return null;
                    }

                    @Override
                    public int getNumFields()
                    {
                        // The field count is the size of the inner JSON array.
                        return fieldsArray.getSize();
                    }
                });

            }
        }
        catch (IOException ioEx)
        {
            // A read failure is logged and reported to the caller.
            if (log.isEnabledFor(Level.ERROR))
                log.error("Fail to deserialize Json records", ioEx);
            throw new IllegalStateException("Fail to deserialize Json records", ioEx);
        }
    }

    @Override
    public boolean hasNext()
    {
        return it.hasNext();
    }

    @Override
    public Record next()
    {
        return it.next();
    }

    @Override
    public void remove()
    {
        // Removal affects only the stored list, not the source JSON.
        it.remove();
    }

}
