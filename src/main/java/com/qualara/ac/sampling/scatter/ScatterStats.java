package com.qualara.ac.sampling.scatter;

import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility class providing stats for testing and validation purposes
 */
class ScatterStats {
	private static final Logger log = LogManager.getLogger(ScatterStats.class);

	private long holdoutSize = 0;
	private long validationSize = 0;
	private long[] partitionSizes = null;//Check how many are in each partition
	
	ScatterStats(int numberBaseModels) {
		// There is one counter per base model, indexed by key minus 3.
		this.partitionSizes = new long[numberBaseModels];
	}

	//TODO: Add synchronized if statistics are required by multi-threaded code across record iterators
	//TODO Might be best to instantiate a stats class per record iterator in multi-threaded and combine
	//TODO afterwards
	void incrementHoldout() {
		++this.holdoutSize;
	}
	void incrementValidation() {
		++this.validationSize;
	}
	void incrementPartition(int partition) {
		// A partition index outside 0..numberBaseModels-1 throws ArrayIndexOutOfBoundsException.
		this.partitionSizes[partition]++;
	}
	
	long getHoldoutSize() {
		return holdoutSize;
	}

	long getValidationSize() {
		return validationSize;
	}

	long[] getPartitionsSize() {
		return partitionSizes;
	}
	
	void dump() {
		if(log.isEnabled(Level.DEBUG))
			log.debug(this.toString());
	}

	@Override
	public String toString() {
		// The total should equal the number of records read, since each record is counted exactly
		// once.
		long total = holdoutSize + validationSize;
		for (long l : partitionSizes) {
			total += l;
		}
		return "ScatterStats [holdoutSize=" + holdoutSize + ", validationSize=" + validationSize + ", partitionSizes="
				+ Arrays.toString(partitionSizes) + "], total =" + total;
	}
}
