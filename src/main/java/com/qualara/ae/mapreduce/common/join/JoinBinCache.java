/*
 * Turns JoinBinRecord objects into byte arrays and back for a RecordsBuffer, using the record's
 * own writeFields and readFields, so each entry holds the record's fields followed by its data set
 * tag.
 */
package com.qualara.ae.mapreduce.common.join;

import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * file cache for saving JoinBinRecord objects that are out of spill buffer but are still required
 * to be used by the join process
 */
public class JoinBinCache extends RecordsBuffer {
	
	//log
	private static final Logger log = LogManager.getLogger(JoinBinCache.class);

	public JoinBinCache(String externalPath, int cacheSize,String name) {
		super(externalPath,cacheSize,name);
	}
	
	protected byte[] write(Record rec) {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(buf));
		try {
			// A null record or one of another Record type adds nothing, so an empty array comes
			// back.
			if (rec != null && rec instanceof JoinBinRecord) 
				((JoinBinRecord)rec).writeFields(dos);
		} catch (IOException e) {
			if (log.isEnabled(Level.ERROR)) log.error("Fail to write a record ", e);
		} finally {
			// Closing also flushes the buffered stream into buf; without it, toByteArray could
			// miss bytes still held in the buffer.
			IOUtils.close(new Closeable[]{dos});
		}
		return buf.toByteArray();
	}

	@Override
	protected Record read(DataInputStream din) {
		if (din == null)
			return null;
		JoinBinRecord binRec = new JoinBinRecord();
		try {
			binRec.readFields(din);
		} catch (Exception ex) {
			// Any read failure, including running out of input, gives null instead of an
			// exception.
			binRec = null;
		} 
		return binRec;
	}

}
