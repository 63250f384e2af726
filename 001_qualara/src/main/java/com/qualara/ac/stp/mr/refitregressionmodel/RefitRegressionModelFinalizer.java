/*
 * Combines the serialized reducer results into one: each incoming record is read back as a
 * RefitRegRedResult, the first becomes the running result and each later one is merged into it.
 */
package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RefitRegressionModelFinalizer extends StpFinalizerResult {

    private static final Logger log = LogManager
            .getLogger(RefitRegressionModelFinalizer.class);

    /**
     * Stays null until the first record arrives, so getFinalizerResult returns null when nothing
     * has been merged.
     */
    private RefitRegRedResult finalResult = null;

    @Override
    public void mergeResult(Record record) {
        RefitRegRedResult current = ACSerializationUtils.readObject(
                RefitRegRedResult.class, record);
        if(finalResult == null) {
            finalResult = current;
        } else {
            finalResult.merge(current);
        }
        // The null check matters only if the first record reads back as null.
        if(finalResult!=null && log.isDebugEnabled()) {
            log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged());
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        log.debug("get RefitRegressionModelFinalizer");
        return finalResult;
    }

}
