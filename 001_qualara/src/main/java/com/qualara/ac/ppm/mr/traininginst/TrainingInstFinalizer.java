/*
 * Combines the serialized results of several reducers into one TrainingInstRedResult. Each record
 * is deserialized; the first one becomes the running result and later ones are merged into it.
 * getFinalizerResult returns that running result, or null when no record was merged.
 */
package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TrainingInstFinalizer extends PPMFinalizerResult {
    private static final Logger log = LogManager.getLogger(TrainingInstFinalizer.class);
    private TrainingInstRedResult finalResult = null;

    @Override
    public void mergeResult(final Record record) {
        TrainingInstRedResult current = ACSerializationUtils.readObject(TrainingInstRedResult.class, record);
        // The first record's object is kept as the running result, so every later merge changes
        // that object in place.
        if (finalResult == null) {
            finalResult = current;
        } else {
            finalResult.merge(current);
        }
        if (finalResult != null) {
            log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged());
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        log.debug("get TrainingInstFinalizer");
        return finalResult;
    }
}
