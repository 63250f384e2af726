/*
 * Lazily sums the sizes and split counts of a job's input locations, so the selector can compare
 * job size against thresholds. The first call to either size getter fills both values through
 * `computeDim`.
 */
package com.qualara.ae.orchestrator.mapreduce;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.job.JobSizeMeta;
import com.qualara.mapreduce.job.MapReduceJob;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * SizableMapReduce Job. 
 *
 *
 */
public abstract class SizeableMapReduceJob  implements MapReduceJob, JobSizeMeta {
    /**
     * Logging manager.
     */
    private final static Logger log = Logger.getLogger(SizeableMapReduceJob.class);
        
    /**
     * Computed size of inputs.
     */
    private long size;

    /**
     * Total number of splits of inputs.
     *
     */
    private int splits;
    
    /**
     * <i>true</i> when the output can be cached.
     */
    protected boolean canCacheOutput;

    protected SizeableMapReduceJob(boolean canCacheOutput) {
        this.canCacheOutput = canCacheOutput;
    }

    @Override
    public Long getTotalSize() {
    	// Zero means "not yet computed", so inputs that really total zero bytes are rescanned on
    	// every call.
    	if(size == 0L) {
    		computeDim();
    	}
    	
        return size;
    }

    public Integer getTotalSplits() {
        if(splits == 0) {
            computeDim();
        }

        return splits;
    }

    public Integer getMappersCountHint() {
        return null;
    }
    
    /**
     * Get size info.
     */
    private void computeDim() {
    	// Both totals are reset first, so a repeated scan never adds onto an earlier result.
    	size = 0L;
        splits = 0;

    	for(LocInfo locInfo : getInputLocations()) {
    		size = size + locInfo.getSize();

            // A "blockNumber" attribute is parsed as a string integer and takes priority over the
            // location's own split count. For example, inputs of 10 and 20 bytes, one with
            // blockNumber "3" and the other reporting 2 splits, give size 30 and splits 5.
            if (locInfo.getAttributes().containsKey("blockNumber")) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Getting block number information from attributes");
                }
                splits += Integer.valueOf((String) locInfo.getAttributes().get("blockNumber"));
            } else {
                splits += locInfo.getTotalSplits();
            }
        }
    }
    
    public boolean canCacheResults() {
        return canCacheOutput;
    }
}
