/*
 * Combines the serialized InnerScoreMRresult objects that arrive as records by merging each one
 * into the first one read, and returns that combined object as the finalizer result.
 */
package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

public class InnerScoreFinalizerResult extends StpFinalizerResult {
    /** logger */
    private static final Logger log = Logger.getLogger(InnerScoreReduceResult.class);

    InnerScoreMRresult result = null;

    @Override
    public void mergeResult(Record record) {
        InnerScoreMRresult curRes = ACSerializationUtils.readObject(InnerScoreMRresult.class,
            record);
        // The first decoded object becomes the accumulator itself, so getFinalizerResult returns
        // null until at least one record has been merged.
        if (this.result == null) {
            result = curRes;
        } else {
            result.merge(curRes);
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        log.debug("get InnerScoreFinalizerResult");
        return this.result;
    }

}
