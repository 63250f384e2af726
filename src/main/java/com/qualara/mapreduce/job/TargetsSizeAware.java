package com.qualara.mapreduce.job;

/**
 * A job that tells how many targets it computes.
 */
public interface TargetsSizeAware {

    /**
     * The number of targets, as a plain int that is never null.
     */
    public int getNumberOfTargets();
}
