package com.qualara.ae.mapreduce.join.nonequi.job.mapside;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.Partitioner;

/**
 * Partitioner that calculates the partition (reducer) for a given record. 
 * Records having the same split ID are forced to go to the same partition.  
 * If the key has no split ID, the partition is derived from the path code.
 *   
 */

public class JoinPartitioner implements Partitioner<Text, BinRecord> {

	public void init(JobProperties jobProperties) {
	}

	@Override
	public int getPartition(Text key, BinRecord value, int numPartitions) {
		// The key has the form pathCode[:splitId]. With a split ID only the split ID decides the
		// partition, so records of one split meet in one reducer whatever their path code.
		String [] parts = key.getValue().split(":");
		String pathCode = parts[0];
		int code = pathCode.hashCode(); 
		if (parts.length >= 2) {
			String splitId = parts[1];
			code = splitId.hashCode() * 31;
		}
		// The sign bit is masked off so a negative hash still gives a partition in [0,
		// numPartitions).
		return (code & Integer.MAX_VALUE) %  numPartitions;
	}

}
