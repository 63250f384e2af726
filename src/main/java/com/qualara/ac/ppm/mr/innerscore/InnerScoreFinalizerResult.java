/*
 * Combines per-reducer inner-score results into one: each incoming record is deserialized as an
 * InnerScoreMRresult, the first becomes the held result and each later one is added into it
 * through merge.
 */
package com.qualara.ac.ppm.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

public class InnerScoreFinalizerResult extends PPMFinalizerResult {
  private final static Logger log = Logger.getLogger(InnerScoreReduceResult.class);

  InnerScoreMRresult result = null;

  public InnerScoreFinalizerResult() {

  }

  @Override
  public void mergeResult(Record record) {

    InnerScoreMRresult curRes = ACSerializationUtils.readObject(InnerScoreMRresult.class, record);

    if (result == null) {

      result = curRes;

    } else {

      result.merge(curRes);
    }
  }

  @Override
  public ACSerializable getFinalizerResult() {
    log.debug("get InnerScoreFinalizerResult");
    // Null when mergeResult was never called.
    return result;
  }

}
