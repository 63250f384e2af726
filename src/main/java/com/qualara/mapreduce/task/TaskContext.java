package com.qualara.mapreduce.task;

import java.util.Collection;

import com.qualara.mapreduce.Context;

/**
 * What the map-reduce system gives a running task.
 */
public interface TaskContext extends Context {

    public int getJobId();

    public int getTaskId();

    /**
     * True for a mapper task and false for a reducer. Counters may be null.
     */
    public boolean isMapper();

    /**
     * Returns null where the system keeps no counters.
     */
    public Counter getCounter(String counterGroup, String counterName);

    public Collection<String> getLocalCacheFiles();

    public Collection<String> getLocalCacheArchives();
}
