/*
 * Chooses how many rows each model-building partition gets from the total row count. It first sets
 * aside holdout and validation rows, then splits the rest among the ensemble models plus up to
 * five extra partitions. The chained with-setters change the defaults before process is called.
 * process returns the chosen size with the unchanged ensemble count, or throws a LocException when
 * too little data remains.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Partitioner to model building and validation.
 *
 */
public class ScatterPartitioner {
	private static final Logger log = LogManager.getLogger(ScatterPartitioner.class);

	/**
	 * Result of partitioning
	 */
	public class Result {
		private long partitionDataSize;
		private long ensembleModelsNum;

		public Result(long partitionDataSize, long ensembleModelsNum) {
			this.partitionDataSize = partitionDataSize;
			this.ensembleModelsNum = ensembleModelsNum;
		}

		public long getPartitionDataSize() {
			return partitionDataSize;
		}

		public long getEnsembleModelsNum() {
			return ensembleModelsNum;
		}
	}

	private long totalDataSize = 0;
	private long validationDataSize = 3000;
	private long holdoutDataSize = 3000;
	private long ensembleModelsNum = 10;
	private long smallPartitionDataSize = 3000;
	private long largePartitionDataSize = 250000;

	public ScatterPartitioner(long totalDataSize) {
		this.totalDataSize = totalDataSize;
	}

	public ScatterPartitioner withLargePartitionDataSize(long largePartitionDataSize) {
		this.largePartitionDataSize = largePartitionDataSize;
		return this;
	}

	public ScatterPartitioner withSmallPartitionDataSize(long smallPartitionDataSize) {
		this.smallPartitionDataSize = smallPartitionDataSize;
		return this;
	}

	public ScatterPartitioner withValidationDataSize(long validationDataSize) {
		this.validationDataSize = validationDataSize;
		return this;
	}

	public ScatterPartitioner withHoldoutDataSize(long holdoutDataSize) {
		this.holdoutDataSize = holdoutDataSize;
		return this;
	}

	public ScatterPartitioner withEnsembleModelsNum(long ensembleModelsNum) {
		this.ensembleModelsNum = ensembleModelsNum;
		return this;
	}

	/**
	 * Calculates partition data size and ensemble models number
	 */
	public Result process() {
		// All arithmetic here is long division, so Math.floor changes nothing: with the default 10
		// models, (10 + 15) / 20 = 1 and partitionNum is 11; the extra count reaches its cap of 5
		// at 85 models. An ensemble count of 0 gives partitionNum 0, and the next line then throws
		// ArithmeticException.
		long partitionNum = ensembleModelsNum + (long) Math.min(Math.floor((ensembleModelsNum + 15) / 20), 5);
		// Example with defaults and 100000 rows: (100000 - 3000 - 3000) / 11 = 8545, which lies
		// within [3000, 250000] and is returned as is; fewer than 6000 total rows make this
		// negative.
		long partitionDataSize = (long) Math.floor((totalDataSize - holdoutDataSize - validationDataSize) / partitionNum);
		if(partitionDataSize <= largePartitionDataSize && partitionDataSize >= smallPartitionDataSize) {
			return new Result(partitionDataSize, ensembleModelsNum);

		} else if (partitionDataSize > largePartitionDataSize) {
			// Above the upper bound the size is capped at largePartitionDataSize; for example,
			// 5000000 rows give 4994000 / 11 = 454000, so 250000 is returned.
			partitionNum = (long) Math.floor((totalDataSize - holdoutDataSize - validationDataSize) / largePartitionDataSize);
			return new Result(largePartitionDataSize, ensembleModelsNum);

		} else if(partitionDataSize < smallPartitionDataSize) {
			// Below the lower bound the small size is used only if the remaining rows fill at
			// least two small partitions: 12000 rows leave 6000 and 6000 / 3000 = 2, so 3000 is
			// returned, while 11999 rows give 1 and throw, as does any negative remainder.
			partitionNum = (long) Math.floor((totalDataSize - holdoutDataSize - validationDataSize) / smallPartitionDataSize);
			if(partitionNum >= 2) {
				return new Result(smallPartitionDataSize, ensembleModelsNum);
			} else {
				if (log.isEnabled(Level.ERROR))
					log.error("The data set of " + totalDataSize + " cases is too small to build ensemble models.");
				throw new LocException(ApplicationCode.ANALYTIC_NOT_ENOUGH_DATA_TO_BUILD_ENSEMBLE);
			}
		} else {
			if (log.isEnabled(Level.ERROR))
				log.error("The data set of " + totalDataSize + " cases is too small to build ensemble models.");
			throw new LocException(ApplicationCode.ANALYTIC_NOT_ENOUGH_DATA_TO_BUILD_ENSEMBLE);
		}
	}
}
