package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

/**
 * A group of API to be implemented under MapReduce framework
 *
 */
public interface MapReduceResult extends ACSerializable, Mergeable<MapReduceResult> {
    
    /**
     * Generate binning records from stacked binning collects
     * 
     * @param result
     */
    void secondMerge(MapReduceResult result);
    
    /**
     * Reset objects to the state right after "new"
     */
    void doReducePostOp();
    
    /**
     * Update object with a new record
     * 
     * @param record a new transaction record
     */
    void update(double[] record);
}
