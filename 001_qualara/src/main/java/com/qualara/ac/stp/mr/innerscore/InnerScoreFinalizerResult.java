package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <code>InnerScoreFinalizerResult</code> provides default implementation of
 * {@link StpFinalizerResult} for Score part in one step ahead prediction with
 * the map-reduce framework.
 * 
 * InnerScoreFinalizerResult implements mergeResult and getFinalizerResult of
 * the parent class {@link StpFinalizerResult}
 * 
 * The responsibility of InnerScoreFinalizerResult is to gather the result from
 * each {@link InnerScoreReduceResult} and merge them, then transmit the result
 * to next map reduce job.
 */
public class InnerScoreFinalizerResult extends StpFinalizerResult {
  /**
   * The logger is registered under InnerScoreReduceResult, so messages from this class appear
   * under that logger name.
   */
  private static final Logger log = LogManager
      .getLogger(InnerScoreReduceResult.class);

  /**
   * To store the FinalizerResult
   */
  InnerScoreMRresult result = null;

  @Override
  public void mergeResult(Record record) {
    InnerScoreMRresult curRes = ACSerializationUtils.readObject(
        InnerScoreMRresult.class, record);
    // The first record read becomes the accumulator itself; later records are merged into it, so
    // the order of merging follows the order of records.
    if (result == null)
      result = curRes;
    else
      result.merge(curRes);
  }

  @Override
  public ACSerializable getFinalizerResult() {
    log.debug("get InnerScoreFinalizerResult");
    // Stays null when no record was merged.
    return result;
  }

}
