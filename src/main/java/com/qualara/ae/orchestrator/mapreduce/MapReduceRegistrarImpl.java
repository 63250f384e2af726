/*
 * Keeps the registered JobRunnerBuilder objects in a HashMap keyed by each builder's getName(), so
 * registering a second builder under an existing name replaces the first. The name and builder
 * collections returned are live views of that map, with no defined order.
 */
package com.qualara.ae.orchestrator.mapreduce;

import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.job.JobRunnerBuilder;

import java.util.HashMap;
import java.util.Map;

public class MapReduceRegistrarImpl implements MapReduceRegistrar {

    private Map<String, JobRunnerBuilder> jobRunners = new HashMap<String, JobRunnerBuilder>();

    public void registerMapReduceRunner(JobRunnerBuilder runner){
        jobRunners.put(runner.getName(), runner);
    }

    public void unRegisterMapReduceRunner(String name){
        jobRunners.remove(name);
    }

    public void unRegisterAll() {
        jobRunners.clear();
     }

    public Iterable<String> getRegisteredNames(){
        return jobRunners.keySet();
    }

    public JobRunnerBuilder getMapReduceRunner(String name){
        return jobRunners.get(name);
    }

    public Iterable<JobRunnerBuilder> getJobRunners() {
        return jobRunners.values();
    }
}
