/*
 * Receives records from one branch stream, wraps each one as a keyed record through BranchMeta,
 * and pushes a copy into a writable cache while counting. Only the first failure in onRecord is
 * passed to onError, which logs it and publishes a message to the job; later failures are only
 * logged. Closing the listener closes the cache, and EquiCombinator reads the count and closes the
 * listener before it turns the cache into a readable one.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.cache.WriteableCache;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class BufferedExecutionListener implements ErrorListener, RecordListener, Closeable {
	
	private static final Logger log = Logger.getLogger(BufferedExecutionListener.class);
	private WriteableCache<Record> cache;
	private JobProperties properties;
	private long recordsCount;
	private Throwable error;
	
	private final BranchMeta branchMeta;
	
	public BufferedExecutionListener(WriteableCache<Record> cache, String branch, Integer inputId, Integer splitId, JobProperties properties) {
		this.cache = cache;
		this.properties = properties;
		branchMeta = new BranchMeta(properties, branch, inputId, splitId);
	}
	
	public long getRecordsCount() {
		return recordsCount;
	}
	
	public void onError(Throwable t) {
		String msg = "Fail parsing right stream - " + ExceptionUtils.getRootCause(t).getLocalizedMessage();
		if (log.isEnabledFor(Level.ERROR)) log.error("join Error " + msg, t);
		JobHelpers.publishMessage(properties, msg);
	}
	
	public void onRecord(String id, String channelName, Record record) {
		try {
			KeyedRecord keyRec = branchMeta.makeKeyRecord(record);
			// The count is raised before the push, so a record whose push fails is still counted.
			recordsCount++;
			cache.push(keyRec.copy());
		}catch(Exception e) {
			// error holds only the first failure, so the job message is published once per
			// listener.
			if (error == null) {
				error = e;
				onError(e);
			} else {
				if (log.isEnabledFor(Level.ERROR)) log.error("join Error ", e);
			}
		}
	}
	
	@Override
	public void close() throws IOException {
		IOUtils.close(new Closeable[]{cache});
	}
}
