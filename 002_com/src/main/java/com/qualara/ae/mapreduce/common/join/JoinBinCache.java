/*
 * Serializes and deserializes JoinBinRecord entries for a RecordsBuffer. write turns a record into
 * a byte array through a buffered DataOutputStream, and read rebuilds a record from a
 * DataInputStream. A null record or one of another type gives an empty byte array, and a failed
 * read gives null instead of an exception.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JoinBinCache extends RecordsBuffer {
	private static final Logger log = Logger.getLogger(JoinBinCache.class);
	
	public JoinBinCache(String externalPath, int cacheSize, String name){
		super(externalPath, cacheSize, name);
	}	

	protected byte[] write(Record rec) {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();        
        DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(buf));
        try {
        	if (rec != null && rec instanceof JoinBinRecord) {
        		((JoinBinRecord)rec).writeFields(dos);
        	}
        } catch (IOException e) {
			if(log.isEnabledFor(Level.ERROR)) log.error("Fail to write a record ",e);
		} finally {
            // The buffered stream must be closed so its pending bytes reach buf before toByteArray
            // copies them out.
            IOUtils.close(new Closeable[]{dos});
        }
        return buf.toByteArray();
	}

	@Override
	protected Record read(DataInputStream din) {
		if(din == null) return null;
		JoinBinRecord binRec = new JoinBinRecord();
		try{			
			binRec.readFields(din);
		}catch(Exception ex){
			// Any read failure, including running past the end of the stream, is reported as null
			// rather than as a partly filled record.
			binRec = null;
		}
		return binRec;
	}
}
