package com.qualara.mapreduce.job;

/**
 * Builds the job runners of one map-reduce system, registered under its name.
 */
public interface JobRunnerBuilder {

    public String getName();

    /**
     * Returns a runner for the system named by getName.
     */
    public JobRunner build();
}
