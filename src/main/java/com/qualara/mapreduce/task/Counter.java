package com.qualara.mapreduce.task;

/**
 * A counter of the map-reduce system.
 */
public interface Counter {

    /**
     * Adds the given amount to the counter's value.
     */
    public void increment(int size);
}
