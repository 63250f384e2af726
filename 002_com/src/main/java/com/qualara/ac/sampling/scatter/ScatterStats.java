/*
 * Tallies how many records went to holdout, validation and each numbered training partition, and
 * writes those counts with their sum to the debug log.
 */
package com.qualara.ac.sampling.scatter;

import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class ScatterStats
{
	private static final Logger	log	= Logger.getLogger(ScatterStats.class);
	private long holdoutSize = 0;
	private long validationSize = 0;
	private long partitionSizes[] = null;
	
	ScatterStats (int numPartitions) {
		this.partitionSizes = new long[numPartitions];
	}
	
	void incrementHoldout () {
		++this.holdoutSize;
	}
	
	void incrementValidation () {
		++this.validationSize;
	}

	/**
	 * partitionKey must lie between 0 and numPartitions-1; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void incrementPartition (int partitionKey) {
		++this.partitionSizes[partitionKey];
	}
	
	long getHoldoutSize() {
		return holdoutSize;
	}

	long getValidationSize() {
		return validationSize;
	}

	/**
	 * Returns the live counter array, so changes made by a caller alter these counts.
	 */
	long[] getPartitionsSize() {
		return partitionSizes;
	}
	void dump () {
		if (log.isEnabledFor(Level.DEBUG)) log.debug(toString());
	}
	
	@Override
	public String toString() {
		// The total adds holdout, validation and every partition, so 2, 3 and [4, 1] give 10.
		long total = holdoutSize + validationSize;
		for (long p : this.partitionSizes) total += p;
		return "ScatterStats [holdoutSize=" + holdoutSize + ", validationSize=" + validationSize + ", partitionSizes="
				+ Arrays.toString(partitionSizes) + "]" + ", total =" + total;
	}

}
