package com.qualara.mapreduce;

/**
 * What a map-reduce system can run at once.
 */
public interface MapReduceSystemInfo {

    public String getName();

    public String getVersion();

    /**
     * Each capacity counts the tasks that the system can run at the same time.
     */
    public int getMapCapacity();

    public int getReduceCapacity();

    public int getTasksCapacity();
}
