/*
 * Receives parsed records for one branch and buffers them: each record is keyed through a
 * BranchMeta built for that branch, counted, and a copy is pushed into the writeable cache. Stream
 * errors and buffering failures are logged and published as a job message. After the first
 * buffering failure, later ones are only logged. Closing the listener closes the cache;
 * EquiCombinator does this before turning the cache into a readable one.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BufferedExecutionListener implements ErrorListener, RecordListener, Closeable {
  private final static Logger log = LogManager.getLogger(BufferedExecutionListener.class);
  
  private WriteableCache<Record> cache;
  private JobProperties properties;
  private long recordsCount;
  /**
   * First exception raised in onRecord; once it is set, later failures skip onError, so only one
   * job message is published per listener.
   */
  private Throwable error;
  private final BranchMeta branchMeta;


  public BufferedExecutionListener(WriteableCache<Record> cache, String branch, Integer inputId, Integer splitId, JobProperties properties){
    this.cache = cache;
    this.properties = properties;
    this.branchMeta = new BranchMeta(properties, branch, inputId, splitId);
  }

  public long getRecordsCount() {
    return recordsCount;
  }
  
  @Override
  public void onError(Throwable t) {
    // Uses the root cause's message, so wrapped exceptions report their underlying reason.
    String msg = "Fail parsing right stream - " + ExceptionUtils.getRootCause(t).getLocalizedMessage();
    if(log.isEnabled(Level.ERROR)) {
      log.error("join Error " + msg, t);
    }
    JobHelpers.publishMessage(properties, msg);
  }
  
  @Override
  public void onRecord(String id, String channelName, Record record) {
    try {
      KeyedRecord keyRec = branchMeta.makeKeyRecord(record);

      // Incremented only after keying succeeds, so a record that fails in makeKeyRecord is not
      // counted, while one that fails in push already is.
      ++recordsCount;

      cache.push(keyRec.copy());
    }
    catch(Exception e) {
      if (error == null) {
        error = e;
        onError(e);
      } else if(log.isEnabled(Level.ERROR)) {
        log.error("join Error ", e);
      }
    }
  }
  
  @Override
  public void close() throws IOException {
    IOUtils.close(cache);
  }
}
