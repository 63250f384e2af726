/*
 * Reads a cache back as one stream: first the in-memory iterable, then records deserialized one at
 * a time from the spill file at path. The file starts with a UTF class name, and each record after
 * it is rebuilt as that class through Binary.readFields or RecordBinary.read. Each spilled record
 * passes through newRecord, which subclasses override. close shuts the reader and the source
 * iterable, then deletes path.
 */
package com.qualara.ae.mapreduce.common.cache;

import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.io.BinaryDeserializer;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Iterator;

/**
 * Iterates the in-memory records first, then the records spilled to disk.
 */
public class ReadableRecordsCache<R extends Record> implements ReadableCache<R>
{
	
	private BinaryDeserializer deserializer;

	private Iterable<R> records;
	
	private String path;

	private String name;
	
	
	public ReadableRecordsCache(String name , Iterable<R> records, String path)
	{
	    this.records = records;
	    this.path = path;
	    this.name = name;
	}
	
	

	@Override
	public String getName() {
		return name;
	}



	@Override
	public void close()
	{
		IOUtils.close(deserializer);
	    if (records instanceof Closeable)
	        IOUtils.close((Closeable)records);
	    FileUtils.deleteFolder(new File(path));
	}
	
	@Override
	public Iterator<R> iterator()
	{
		final Iterator<R> it = records.iterator();
		// Clearing the reader makes each new iterator reopen the spill file from its start; this
		// field is shared by every iterator the cache returns.
		deserializer=null;
		return new Iterator<R>()
		{
			R current;
			String binClass;
			// count holds how many records next has returned so far, in-memory ones included, and
			// is handed to newRecord: after 3 in-memory records, the first spilled record gets
			// count 3.
			long count = 0;
			@Override
			public boolean hasNext()
			{
				// hasNext reads ahead into current, so calling it several times does not skip
				// records.
				if (current==null)
					move();
				return current != null;
			}

			@Override
			public R next()
			{
				if (current == null)
					move();
				R next = current;
				current = null;

				count++;

				return next;
			}

			@Override
			public void remove()
			{
				throw new UnsupportedOperationException();
			}

			void move()
			{
				if (it.hasNext())
					current = it.next();
				else
					current = read();
			}

			R read()
			{
				R ret = null;
				try
				{

					if (deserializer == null)
					{
						DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
						deserializer = new BinaryDeserializer(in);
						 binClass = deserializer.readUTF();
					}
					// A new instance of the class named in the header is made for each record,
					// because the class name is written only once, at the head of the file.
					Record proto = (Record) ClassLoadingUtils.makeInstance(Record.class, binClass);
					if (proto instanceof Binary)
						((Binary) proto).readFields(deserializer);
					else
						proto = RecordBinary.read(deserializer);
					ret = (R) proto;

				}
				catch(EOFException | FileNotFoundException e)
				{
					// End of file or a missing file ends the iteration.
					return null; // no more readable records
				}
				catch(Exception e)
				{
					// RecordBinary.read wraps the end of file in a RecordException.
					if (e.getCause() instanceof EOFException)
						return null; // no more readable records
					throw new RuntimeException(e);
				}
					return newRecord( ret, count );
			
			}
		};
	}
	protected  R newRecord(R rec, long count)
	{
	    return rec;
	}
}
