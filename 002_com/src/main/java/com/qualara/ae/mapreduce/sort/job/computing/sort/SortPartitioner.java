package com.qualara.ae.mapreduce.sort.job.computing.sort;

import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.sort.job.computing.PartitionerHandler;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.Partitioner;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Sort partitioner class
 */
public class SortPartitioner implements Partitioner<DualSortableBinRecord, BinRecord> {
	/**
	 * Class logger
	 */
	private static final Logger log = Logger.getLogger(SortPartitioner.class);

	/**
	 * Partitioner handler
	 */
	PartitionerHandler partitioner;

	/**
	 * Init method
	 * Builds the partitioner handler from the sort directions and the partition file path
	 *
	 * @param jobProperties
	 */
	public void init(JobProperties jobProperties) {
		String sortDirectionProp = jobProperties.get("sort.fields.direction");
		// Directions must match the ones used to sort the samples, or partition lookups compare
		// keys in the wrong order.
		SortSpec.Direction[] directions = SortCommon.buildDirectionList(sortDirectionProp);
		String partitionFilePath = jobProperties.get("partition.location");
		partitioner = new PartitionerHandler(directions, partitionFilePath);
	}

	/**
	 * Interface getPartition method - looks up partition number from a key
	 *
	 * @param key
	 * @param value
	 * @param numPartitions
	 * @return Partition number
	 */
	@Override
	public int getPartition(DualSortableBinRecord key, BinRecord value, int numPartitions) {
		// Only the left part of the dual key is used to choose a partition; with no split points
		// every record goes to partition 0.
		int partition = partitioner.getSplitPoints() > 0 ? partitioner.findPartition(key.getLeft()) : 0;

		// Clamp to the last available partition
		if (partition >= numPartitions) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Partition: " + partition + " numPartitions: " + numPartitions);
			}
			partition = numPartitions - 1;
		}
		return partition;
	}
}
