/*
 * Combines reduce results into one TrainingInstRedResult. Each record is deserialized; the first
 * becomes the running result and later ones are merged into it. getFinalizerResult returns that
 * result, or null if no record arrived.
 */
package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

/*
 *  Operations for reduce results of model training job here can be performed
 *    in distributed mode before reaching the driver.
 */
public class TrainingInstFinalizer extends StpFinalizerResult {

    private static final Logger log = Logger.getLogger(TrainingInstFinalizer.class);

    private TrainingInstRedResult finalResult = null;

    public TrainingInstFinalizer() {
    }

    @Override
    public void mergeResult(Record record) {
    	TrainingInstRedResult current = ACSerializationUtils.readObject(TrainingInstRedResult.class, record);

        // merge replaces matrices with an equal time-index key, so for a repeated key the last
        // record merged wins.
        if (finalResult == null) {
            finalResult = current;
        } else {
            finalResult.merge(current);
        }

        // nMerged counts only merges after the first record, so three records log 2.
        if (finalResult != null && log.isDebugEnabled()) {
            log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged());
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        log.debug("get TrainingInstFinalizer");
        return finalResult;
    }
}
