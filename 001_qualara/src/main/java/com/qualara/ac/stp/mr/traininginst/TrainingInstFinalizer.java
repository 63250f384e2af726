/*
 * Combines serialized reducer outputs into one TrainingInstRedResult. Each record given to
 * mergeResult is deserialized: the first becomes the accumulated result, and each later one is
 * merged into it. getFinalizerResult returns that accumulated object, which stays null if
 * mergeResult was never called.
 */
package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TrainingInstFinalizer extends StpFinalizerResult {
    private static final Logger log = LogManager.getLogger(TrainingInstFinalizer.class);
    private TrainingInstRedResult finalResult = null;

    @Override
    public void mergeResult(Record result) {
        TrainingInstRedResult current = (TrainingInstRedResult) (ACSerializationUtils.readObject(
                TrainingInstRedResult.class, result));
        // The first deserialized object becomes the accumulator itself, and every later one is
        // folded into it through merge.
        if (finalResult == null) {
            finalResult = current;
        } else {
            finalResult.merge(current);
        }
        if ((finalResult != null) && (log.isDebugEnabled())) {
            log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged());
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        log.debug("get TrainingInstFinalizer");
        return finalResult;
    }
}
