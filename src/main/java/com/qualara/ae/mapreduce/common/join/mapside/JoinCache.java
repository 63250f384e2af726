/*
 * Buffers join records through the parent RecordsBuffer, writing a nullable key in front of each
 * serialized record and restoring both as a KeyedRecord on read. write and read must keep the same
 * layout of flag, optional key and record. toString renders the cached records field by field.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.utilities.io.IOUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JoinCache extends RecordsBuffer {
	private static final Logger log = LogManager.getLogger(JoinCache.class);

	public JoinCache(String externalPath, int cacheSize, String name) {
		super(externalPath, cacheSize, name);
	}

	/**
	 * Same layout as JoinBytesCache: a presence flag, an optional UTF key, then the record. Keys
	 * over 65535 encoded bytes make writeUTF fail, and the error is logged and rethrown unchecked.
	 */
	protected byte[] write(Record rec){
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(buf));
		try {
			String keyRec = ((KeyedRecord)rec).getKey();
			dos.writeBoolean(keyRec != null);
			if(keyRec != null){
				dos.writeUTF(keyRec);
			}
			RecordBinary.write(rec, dos);
		} catch (IOException e) {
			if(log.isEnabled(Level.ERROR)){
				log.error("Fail to write a record ", e);
			}
			throw new UncheckedIOException(e);
		} finally{
			IOUtils.close(dos);
		}

		return buf.toByteArray();
	}	

	@Override
	protected Record read(DataInputStream din) {
		if(din == null){
			return null;
		}
		KeyedRecord keyRec = null;
		try {
			String key = din.readBoolean() ? din.readUTF() : null;
			Record recObj =  super.read(din);
			keyRec = new KeyedRecord(key, recObj);
		} catch (Exception e) {}
		return keyRec;
	}

	/**
	 * Shows the count followed by each record's fields; e.g. records (1,x) and (2,y) give "2[
	 * 1,x,;2,y,;]".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(cacheList.size()).append("[ ");
		for(int i = 0; i < cacheList.size(); i++){
			sb.append(recToString((Record)cacheList.get(i))).append(";");
		}
		return sb.append("]").toString();
	}

	private String recToString(Record rec){
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < rec.getNumFields(); i++){
			sb.append((Object) rec.getField(i).getUnderlyingValue()).append(",");
		}
		return sb.toString();
	}
}
