package com.qualara.mapreduce.job;

import java.util.Collection;

import com.qualara.mapreduce.input.InputSplit;

/**
 * A job that shapes its work after the input splits it gets, once they are known.
 */
public interface ReshapeJob extends MapReduceJob {

    /**
     * Given the job's splits, so that it can fit its work to them.
     */
    public void reshapeInputSplits(Collection<InputSplit> splits);
}
