/*
 * Combines the ProvMeansState records emitted by mappers into one state per reducer. Each
 * mergeResult call deserializes a record and either adopts it as the accumulator or merges it into
 * the one already held. getReduceResult returns that state for the next stage.
 */
package com.qualara.ac.stp.mr.fitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A result that reads out the output of all mappers and merges them to form the reducer output.
 *
 */
public class FitRegressionReducerResult extends StpReduceResult {
    private static final Logger log = LogManager.getLogger(FitRegressionReducerResult.class);

    private ProvMeansState reducerResult;

    @Override
    public void mergeResult(Record record) {
        log.debug("mergeMapperResults");
        ProvMeansState current = ACSerializationUtils.readObject(ProvMeansState.class, record);

        // If readObject returns null for the first record, the accumulator stays null and the next
        // record is adopted instead.
        if (reducerResult == null) {
            reducerResult = current;
        } else {
            reducerResult.merge(current);
        }

        if (log.isDebugEnabled()) {
            if (reducerResult != null) {
                log.debug("Number of mappers merged in current reducer = " + reducerResult.getNMerged());
            } else {
                log.debug("Number of mappers merged in current reducer = 0");
            }
        }
    }

    @Override
    public ACSerializable getReduceResult() {
        // Null when no record has been merged.
        return reducerResult;
    }
}
