/*
 * Keeps the registered job runner builders in a map keyed by each builder's name, so the selector
 * can build one runner per name. Registration, removal and lookup all go through that map.
 */
package com.qualara.ae.orchestrator.mapreduce;

import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.job.JobRunnerBuilder;

import java.util.HashMap;
import java.util.Map;

public class MapReduceRegistrarImpl implements MapReduceRegistrar {
    private Map<String, JobRunnerBuilder> jobRunners = new HashMap<String, JobRunnerBuilder>();

    public void registerMapReduceRunner(JobRunnerBuilder runner) {
        // A second builder with the same name replaces the first.
        jobRunners.put(runner.getName(), runner);
    }

    public void unRegisterMapReduceRunner(String name) {
        jobRunners.remove(name);
    }
    
    public void unRegisterAll() {
        jobRunners.clear();
    }

    public Iterable<String> getRegisteredNames() {
        return jobRunners.keySet();
    }
    
    public JobRunnerBuilder getMapReduceRunner(String name) {
        return jobRunners.get(name);
    }

    @Override
    public Iterable<JobRunnerBuilder> getJobRunners() {
        return jobRunners.values();
    }

}
