/*
 * Holds the first diskSpillRecordsLimit pushed records in a list and serializes every later one to
 * the file at path, writing the class name of the first spilled record once as a header.
 * asReadableCache closes the writer so the file is flushed, then gives the list and path to a read
 * view, which reads memory before the file.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.io.BinarySerializer;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps records in memory up to a limit and spills the rest to a file.
 */
public class WriteableRecordsCache<R extends Record> implements WriteableCache<R>, Iterable<R>
{
	protected List<R> records = new ArrayList<>();
	
	protected String path;
	
	/**
	 * Total records pushed, kept and spilled alike; it keeps growing past the limit.
	 */
	protected int count;
	
	protected int diskSpillRecordsLimit;
	
	protected BinarySerializer serializer;

	protected String name;
	
	
	public WriteableRecordsCache(String name , String path, int diskSpillRecordsLimit)
	{
	    this.path = path;
	    this.diskSpillRecordsLimit = diskSpillRecordsLimit;
	    this.name = name ;
	}
	

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void push(R record)
	{
		// A limit of 0 or less sends every record to disk.
		if ( count < diskSpillRecordsLimit )
        {
        	records.add( record);
        	
        }
		else
		{
		    write(  record);
		}
    	count++;
	}
	
	private void write( R record)
	{
		try
		{
			if ( serializer == null )
			{
			    DataOutputStream out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(path)));
				serializer = new BinarySerializer(out);
				 // Only the first spilled record's class is written, so the reader rebuilds every
				 // spilled record as that class.
				 serializer.writeUTF(record.getClass().getName());
			}
		    if (record instanceof Binary )
		    {
		    	((Binary)record).writeFields(serializer);
		    }
		    else
		    	RecordBinary.write(record, serializer);
		   
		}
		catch(Exception e)
		{
			throw new RuntimeIOException(e);
		}
	}

	@Override
	public void close()
	{
		IOUtils.close(serializer);
	}
	@Override
	public ReadableRecordsCache<R> asReadableCache()
	{
	    IOUtils.close(serializer);
	    return new ReadableRecordsCache<R>( name, this, path );
	}

	@Override
	public Iterator<R> iterator()
	{
		return records.iterator();
	}

}
