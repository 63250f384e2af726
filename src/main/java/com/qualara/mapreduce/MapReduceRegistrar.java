package com.qualara.mapreduce;

import com.qualara.mapreduce.job.JobRunnerBuilder;

/**
 * Keeps the builders of the job runners of the map-reduce systems that are available, by name.
 */
public interface MapReduceRegistrar {

    public void registerMapReduceRunner(JobRunnerBuilder runner);

    /**
     * Runners are registered by their builder but removed by name, the name that
     * getRegisteredNames lists.
     */
    public void unRegisterMapReduceRunner(String name);

    public Iterable<String> getRegisteredNames();

    public JobRunnerBuilder getMapReduceRunner(String name);

    public Iterable<JobRunnerBuilder> getJobRunners();
}
