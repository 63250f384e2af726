package com.qualara.mapreduce.job;

/**
 * A job that tells the total size of its input and how many mappers it wants.
 */
public interface JobSizeMeta {

    /**
     * Returned boxed, like the hint below, so callers must allow for null.
     */
    public Long getTotalSize();

    /**
     * The number of mappers the job wants; null leaves it to the system.
     */
    public Integer getMappersCountHint();
}
