package com.qualara.ac.stp.mr.refitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <code>RefitArModelFinalizerResult</code> provides default implementation of
 * {@link StpFinalizerResult} for Completeness check part in one step ahead
 * prediction with the map-reduce framework.
 * 
 * RefitArModelFinalizerResult implements mergeResult and getFinalizerResult of
 * the parent class StpFinalizerResult
 * 
 * The responsibility of RefitArModelFinalizerResult is to gather the result
 * from each RefitArModelReduceResult and merge them, then transmit the result
 * with type of {@link ProvMeansState} to next map reduce job.
 */
public class RefitArModelFinalizerResult extends StpFinalizerResult {
  private static final Logger log = LogManager
      .getLogger(RefitArModelFinalizerResult.class);

  /**
   * To store the FinalizerResult
   */
  private ProvMeansState finalizerResult;

  /**
   * The first state read is kept as the accumulator and later ones are merged into it.
   */
  @Override
  public void mergeResult(Record record) {
    ProvMeansState statePro = ACSerializationUtils.readObject(
        ProvMeansState.class, record);
    if (finalizerResult == null)
      finalizerResult = statePro;
    else
      finalizerResult.merge(statePro);
  }

  @Override
  public ACSerializable getFinalizerResult() {
    log.debug("get RefitArModelFinalizerResult");
    // Stays null when no record was merged.
    return finalizerResult;
  }

}
