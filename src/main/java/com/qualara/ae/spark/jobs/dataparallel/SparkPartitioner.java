/*
 * Decides which reduce partition a key goes to during the shuffle. On each call it reads
 * ae.partitioner.class from the broadcast job properties and, if a class is named, delegates to an
 * instance of it; otherwise it uses the key's hash modulo the partition count.
 */
package com.qualara.ae.spark.jobs.dataparallel;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.classloading.ClassLoadingUtils;

import org.apache.spark.Partitioner;
import org.apache.spark.broadcast.Broadcast;

/**
 * Spark partitioner which in a secondary step chains to an AE partitioner class
 * for determining how to partition the keys
 *
 */
public class SparkPartitioner extends Partitioner {
    private static final long serialVersionUID = 2015L;
    private int numPartitions;
    private Broadcast<JobProperties> broadcast;
    /**
     * Transient, so it is not shipped with this object and is created from the class name inside
     * getPartition.
     */
    private transient com.qualara.mapreduce.job.Partitioner<Binary, Binary> partitioner;

    public SparkPartitioner(int numPartitions, Broadcast<JobProperties> broadcast) {
        this.numPartitions = numPartitions;
        this.broadcast = broadcast;
    }

    @Override
    public int getPartition(Object key) {
        JobProperties conf = broadcast.value();
        String partitionerClassName = conf.get("ae.partitioner.class", null);
        if (partitionerClassName != null) {
            partitioner = ClassLoadingUtils.makeInstance(com.qualara.mapreduce.job.Partitioner.class, partitionerClassName);
            if (partitioner != null)
                partitioner.init(conf);
        }
        if (key instanceof Binary) {
            Binary bkey = (Binary) key;
            if (partitioner != null) {
                // The value is passed as null, so the configured partitioner can only use the key.
                int part = partitioner.getPartition(bkey, null, numPartitions);
                return part;
            }
            // Masking the sign bit keeps the result non-negative. For example, hash -7 with 4
            // partitions becomes 2147483641, which gives partition 1.
            int part = (bkey.hashCode() & Integer.MAX_VALUE) % numPartitions;
            return part;
        }
        // Every key that is not a Binary goes to partition 0.
        return 0;
    }

    @Override
    public int numPartitions() {
        return numPartitions;
    }

}
