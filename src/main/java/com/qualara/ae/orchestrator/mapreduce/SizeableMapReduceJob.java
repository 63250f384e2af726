/*
 * Base for map-reduce jobs that report their input size and split count to the runner selector.
 * Both values are computed lazily by summing over getInputLocations().
 */
package com.qualara.ae.orchestrator.mapreduce;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.job.JobSizeMeta;
import com.qualara.mapreduce.job.MapReduceJob;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class SizeableMapReduceJob implements MapReduceJob, JobSizeMeta {
    private static final Logger log = LogManager
            .getLogger(SizeableMapReduceJob.class);

    private long size;
    private int splits;
    protected boolean canCacheOutput;

    protected SizeableMapReduceJob(boolean canCacheOutput) {
        this.canCacheOutput = canCacheOutput;
    }

    /**
     * Zero also means the value has not been computed, so a job whose inputs total zero bytes
     * rescans them on every call. computeDim fills size and splits together.
     */
    @Override
    public Long getTotalSize() {
        if (size == 0)
            computeDim();
        return size;
    }

    public Integer getTotalSplits() {
        if (splits == 0)
            computeDim();
        return splits;
    }

    public Integer getMappersCountHint() {
        return null;
    }

    /**
     * A blockNumber attribute, parsed from a String, replaces the location's own split count. For
     * example, inputs of 100 and 50 bytes, one with blockNumber "3" and one reporting 2 splits,
     * give a size of 150 and 5 splits.
     */
    private void computeDim() {
        this.size = 0;
        this.splits = 0;
        for (LocInfo locInfo : getInputLocations()) {
            this.size += locInfo.getSize();
            if (locInfo.getAttributes().containsKey("blockNumber")) {
                if (log.isEnabled(Level.DEBUG))
                    log.debug("Getting block number information from attributes");
                splits += Integer.valueOf((String) locInfo.getAttributes().get("blockNumber"));
                
            } else {
                splits += locInfo.getTotalSplits();
            }
        }
    }

    public boolean canCacheResults() {
        return this.canCacheOutput;
    }
}
