/*
 * Buffers serialized keyed records for a join, keeping them in memory up to cacheSize bytes and
 * sending the rest to the parent buffer's external store. Records are pushed first, and then trim
 * freezes the in-memory bytes into a read-only buffer. After that, pop returns the memory records
 * followed by the external ones in push order, and rewind restarts the reading.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JoinBytesCache extends RecordsBuffer {
	private static final Logger log = LogManager.getLogger(JoinBytesCache.class);
	
	/**
	 * Set by trim and read by ByteBufferBackedInputStream, so reading through dis works only after
	 * trim.
	 */
	private ByteBuffer buffer;
	private ByteArrayOutputStream bufferWriter;
	/**
	 * Count of records kept in memory; pop reads from memory while recPos is below it.
	 */
	private int recordsInBuffer = 0;

	/**
	 * Count of spilled records and how many of them pop has read; pop returns null when the two
	 * match.
	 */
	private int externalRecords = 0;
	private int externalRecPos = 0;
	private DataInputStream dis;

	public JoinBytesCache(String externalPath, long cacheSize, String name) {
		super(externalPath, cacheSize, name);
		// This is only the initial capacity, with a default of 32 KB; the writer grows past it,
		// and push limits it by cacheSize instead.
		this.bufferWriter = new ByteArrayOutputStream(Config.getInt("write.buffer.size", 32*1024));
		if(log.isEnabled(Level.DEBUG)){
			log.debug("Alocate write buffer "+cacheSize);
		}

		this.dis = new DataInputStream(new BufferedInputStream(new ByteBufferBackedInputStream()));
	}

	/**
	 * Layout: a presence flag, then the key in modified UTF-8 if present, then the record binary.
	 * writeUTF throws for keys over 65535 encoded bytes, which is logged and rethrown unchecked,
	 * so no entry is produced.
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

	/**
	 * Must follow the last push, because it drops the writer and a later push would fail; returns
	 * the number of bytes kept in memory.
	 */
	public int trim() throws IOException {
		bufferWriter.flush();
		bufferWriter.close();

		buffer = ByteBuffer.wrap(bufferWriter.toByteArray()).asReadOnlyBuffer();
		bufferWriter.reset();
		bufferWriter = null;
		return buffer.capacity();
	}

	@Override
	protected Record read(DataInputStream din) {
		if(din == null){
			return null;
		}
		KeyedRecord keyRec = null;
		try {
			// Any decoding failure, including running out of data, is swallowed and yields null.
			String key = din.readBoolean() ? din.readUTF() : null;
			Record recObj =  super.read(din);
			keyRec = new KeyedRecord(key, recObj);
		} catch (Exception e) {}
		return keyRec;
	}

	public void push(Record rec)throws IOException {
		byte[] binRec = write(rec);
		// A record stays in memory only if it is strictly smaller than the space left; e.g. with
		// cacheSize 100 and 90 bytes written, a 10-byte record goes external. After one spill
		// needExternal sends every later push external, so memory holds the earliest records.
		if(!needExternal && binRec.length < (cacheSize-bufferWriter.size())){
			recordsInBuffer++;
			bufferWriter.write(binRec);
		}else{
			if(!needExternal && log.isEnabled(Level.WARN)){
				log.warn("We need to write cache records external on "+getName());
			}
			needExternal = true;
			putExternal(binRec);
			externalRecords++;
		}
	}

	private class ByteBufferBackedInputStream extends InputStream {
		@Override
		public int read() throws IOException {
			if (!buffer.hasRemaining()) {
				return -1;
			}
			return buffer.get();
		}

		@Override
		public int read(byte[] bytes, int off, int len) throws IOException {
			if (!buffer.hasRemaining()) {
				return -1;
			}

			len = Math.min(len, buffer.remaining());
			buffer.get(bytes, off, len);
			return len;
		}
	}

	public Record pop() throws IOException {
		Record record = null;
		if(recPos < recordsInBuffer){
			record = read(dis);
			recPos++;
		}else{
			if(externalRecPos == externalRecords){
				return null;
			}
			record = read(externalIn);
			externalRecPos++;
		}
		return record;
	}

	@Override
	public void rewind() throws IOException {
		buffer.rewind();
		externalRecPos = 0;
		if(dis != null){
			dis.close();
			dis = new DataInputStream(new BufferedInputStream(new ByteBufferBackedInputStream()));
		}
		super.rewind();
	}

	@Override
	public String toString() {
		// Whole megabytes by integer division, so 3.5 MB shows as [3 MB].
		return "["+buffer.capacity()/(1024*1024)+" MB]";
	}

	@Override
	public void close() {
		// Errors from the parent close are ignored so that the buffer is still released.
		try {
			super.close();
		} catch (IOException e) {}
		if(this.buffer != null){
			this.buffer.clear();
			this.buffer = null;
		}

	}
}
