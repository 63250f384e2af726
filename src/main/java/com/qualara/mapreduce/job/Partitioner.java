package com.qualara.mapreduce.job;

/**
 * Tells which reducer gets a map output pair.
 */
public interface Partitioner<K, V> {

    public void init(JobProperties props);

    /**
     * Returns the index of a reducer, expected in the range 0 to numPartitions - 1.
     */
    public int getPartition(K key, V value, int numPartitions);
}
