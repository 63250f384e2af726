/*
 * Collects the ProvMeansState records written by the reducers into one accumulated state, which
 * getFinalizerResult hands back. Each mergeResult call deserializes one record. The first record
 * becomes the accumulator and each later record is merged into it.
 */
package com.qualara.ac.stp.mr.fitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A result that reads out the output of all reducers and merges them to form the final output.
 *
 */
public class FitRegressionFinalizerResult extends StpFinalizerResult {
    private static final Logger log = LogManager.getLogger(FitRegressionFinalizerResult.class);

    private ProvMeansState finalizerResult;

    @Override
    public void mergeResult(Record record) {
        log.debug("mergeReducerResults");
        ProvMeansState current = ACSerializationUtils.readObject(ProvMeansState.class, record);

        // The first record is kept as the accumulator itself, so later merges change that
        // deserialized object in place.
        if (finalizerResult == null) {
            finalizerResult = current;
        } else {
            finalizerResult.merge(current);
        }

        if (finalizerResult != null && log.isDebugEnabled()) {
            log.debug("Number of reducers merged in current reducer = " + finalizerResult.getNMerged());
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        // Null if mergeResult was never called.
        return finalizerResult;
    }
}
