/*
 * Assigns each map output record to a reduce partition. When the key reports a block count,
 * contiguous ranges of task ids go to the same partition. Otherwise the partition comes from a
 * hash of the first key part. The class keeps no state, and init does nothing.
 */
package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.Partitioner;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PsmPartitioner implements Partitioner<DualKey, TaskOutput> {

	private static final Logger log = LogManager.getLogger(PsmPartitioner.class);

	@Override
	public void init(JobProperties config) {
	}

	@Override
	public int getPartition(DualKey key, TaskOutput value, int numPartitions) {
		if (log.isEnabled(Level.DEBUG)) log.debug("Computing partitioning on " + key);
		int partition;
		int totalBlocks = key.getTotalBlocks(); 
		if (totalBlocks > 0 ) { //in blocks partitioning
			int taskId = key.getKey2();
			// The factor is blocks per partition, rounded and never below 1. For example, 10
			// blocks over 3 partitions gives 3.33, which rounds to 3. Task 9 then maps to 3, which
			// the next line clamps to partition 2.
			int factor = Math.max(1, Math.round((float)totalBlocks / numPartitions));
			partition = taskId / factor;
			if (partition >= numPartitions) partition = numPartitions - 1;
		} else { //default partitioning based on Key1
			// Masking clears the sign bit, so a negative hashCode still yields a partition in
			// 0..numPartitions-1.
			partition = (key.getKey1().hashCode() & Integer.MAX_VALUE) % numPartitions;
		}
		if (log.isEnabled(Level.DEBUG)) log.debug("Computed partition: " + partition);
		return partition;
	}

}
