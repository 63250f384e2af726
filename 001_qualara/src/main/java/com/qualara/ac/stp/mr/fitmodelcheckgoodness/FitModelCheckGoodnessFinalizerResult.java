/*
 * Combines the serialized FitModelCheckRedResult records sent by reducers into one result and
 * returns it from getFinalizerResult, which gives null when no record was merged.
 */
package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FitModelCheckGoodnessFinalizerResult extends StpFinalizerResult {

    private final Logger log = LogManager.getLogger(FitModelCheckGoodnessReduceResult.class);
    
    FitModelCheckRedResult redResult = null;
    
    /* (non-Javadoc)
     * @see com.qualara.ac.stp.mr.results.StpFinalizerResult#mergeResult(com.qualara.datarecord.Record)
     */
    @Override
    public void mergeResult(Record record) {
        
        FitModelCheckRedResult curRes = ACSerializationUtils.readObject(FitModelCheckRedResult.class, record);
        if (redResult == null) {
            // The first record read becomes the accumulator itself, and every later record is
            // merged into that object, so its matrices change in place.
            redResult = curRes;
        }else {
            redResult.merge(curRes);
        }
        
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.stp.mr.results.StpFinalizerResult#getFinalizerResult()
     */
    @Override
    public ACSerializable getFinalizerResult() {
        log.debug("get FitModelCheckGoodnessFinalizerResult");

        return redResult;
    }

}
