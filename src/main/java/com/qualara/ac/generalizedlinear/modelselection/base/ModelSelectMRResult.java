package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.analyticframework.api.pull.RecordChannel;

/**
 * Classes implementing this interface can be used as return object for use 
 * as general MapReduce result.
 * 
 *
 */
public interface ModelSelectMRResult extends ACSerializable, Mergeable<ModelSelectMRResult>{
    
    /**
     * Method for subclass to process RecordChannel. A typical process would
     * create a FilterRecordIterator and iterate it. 
     * @param recordChannel Data stream from a mapper
     */
    public void processRecordChannel(RecordChannel recordChannel);


}
