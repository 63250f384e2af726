/*
 * Combines reducer outputs into one Locations object: each record is read back as a Locations, the
 * first one read becomes the accumulator, and each later one is merged into it.
 */
package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

public class DetectingMissingFinalizerResult extends PPMFinalizerResult {

    private Locations finalizerResult;
    
    public DetectingMissingFinalizerResult()
    {
        
    }
    
    @Override
    public void mergeResult(Record record) {
        Locations reducerResult = ACSerializationUtils.readObject(Locations.class, record);
        if (finalizerResult == null)
        {
            finalizerResult = reducerResult;
        }
        else
        {
            // merge results
            finalizerResult.merge(reducerResult);
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        // Null if mergeResult has never been called.
        return finalizerResult;
    }

}
