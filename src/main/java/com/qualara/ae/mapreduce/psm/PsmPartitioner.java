package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.Partitioner;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class determines result assignation among all the reducers and holds custom partition
 * logic based on the key.
 */
public class PsmPartitioner implements Partitioner<DualKey, TaskOutput> {

    /**
     * The key, partition and taskId values below are only built into strings when debug logging is
     * on.
     */
    private static final Logger log = Logger.getLogger(PsmPartitioner.class);

    @Override
    public void init(JobProperties properties) {
        // nothing to do
    }

    /** Determines custom partitioning strategy as how data should be distributed. */
    @Override
    public int getPartition(DualKey key, TaskOutput value, int partitionsNumber) {
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Computing partitioning on " + key);
        }
        // When a key has block information, contiguous task ids go to the same reducer; otherwise
        // the partition comes from a hash of key1.
        int partition = 0;
        int totalBlocks = key.getTotalBlocks();
        if (totalBlocks > 0) {
            int taskId = key.getKey2();
            // Each partition covers this many task ids. For example, 10 blocks over 4 partitions
            // is round(2.5) = 3, so task ids 0-2 go to 0, 3-5 to 1, 6-8 to 2 and 9 to 3.
            int factor = Math.round((float) totalBlocks / partitionsNumber);
            // fewer blocks than half the partitions would round to zero
            if (factor < 1) {
                factor = 1;
            }
            partition = taskId / factor;
            // Rounding the factor down can put high task ids past the last partition, so these are
            // clamped onto it.
            if (partition >= partitionsNumber) {
                partition = partitionsNumber - 1;
            }
        } else {
            // Masking the sign bit keeps the modulo non-negative even when the hash is negative,
            // including Integer.MIN_VALUE.
            partition = (key.getKey1().hashCode() & 0x7fffffff) % partitionsNumber;
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Computed partition: " + partition);
        }
        return partition;
    }

}
