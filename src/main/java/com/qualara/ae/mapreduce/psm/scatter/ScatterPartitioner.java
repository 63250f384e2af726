/*
 * Chooses the size of each scatter partition from the record count, the holdout and validation
 * sizes, the model count and the small and large partition limits. The with methods override the
 * defaults before process runs. process returns the chosen partition size with the model count
 * unchanged, or throws when the data is too small.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ScatterPartitioner {

	private static final Logger log = Logger.getLogger(ScatterPartitioner.class);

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

	public ScatterPartitioner(final long totalDataSize) {
		this.totalDataSize = totalDataSize;
	}

	public ScatterPartitioner withLargePartitionDataSize(final long largePartitionDataSize) {
		this.largePartitionDataSize = largePartitionDataSize;
		return this;
	}

	public ScatterPartitioner withSmallPartitionDataSize(final long smallPartitionDataSize) {
		this.smallPartitionDataSize = smallPartitionDataSize;
		return this;
	}

	public ScatterPartitioner withValidationDataSize(final long validationDataSize) {
		this.validationDataSize = validationDataSize;
		return this;
	}

	public ScatterPartitioner withHoldoutDataSize(final long holdoutDataSize) {
		this.holdoutDataSize = holdoutDataSize;
		return this;
	}

	public ScatterPartitioner withEnsembleModelsNum(final long ensembleModelsNum) {
		this.ensembleModelsNum = ensembleModelsNum;
		return this;
	}

	public Result process() {

		// Adds extra partitions beyond the model count: one per 20 models after adding 15, capped
		// at 5, using integer division. For example, 10 models give 10 + 25 / 20 = 11 partitions,
		// and 100 models give 100 + 5 = 105.
		long partitionNum = ensembleModelsNum + (long) Math.min(Math.floor((ensembleModelsNum + 15) / 20), 5);

		// With 100000 records, 3000 holdout, 3000 validation and 11 partitions, this is 94000 / 11
		// = 8545, which lies within the default limits, so 8545 is returned.
		long partitionDataSize = (long) Math.floor((totalDataSize - holdoutDataSize - validationDataSize) / partitionNum);
		if (partitionDataSize <= largePartitionDataSize && partitionDataSize >= smallPartitionDataSize) {
			return new Result(partitionDataSize, ensembleModelsNum);

		} else if (partitionDataSize > largePartitionDataSize) {
			partitionNum = (long) Math.floor((totalDataSize - holdoutDataSize - validationDataSize) / largePartitionDataSize);
			// A size above the large limit is capped at that limit.
			return new Result(largePartitionDataSize, ensembleModelsNum);

		} else if (partitionDataSize < smallPartitionDataSize) {
			partitionNum = (long) Math.floor((totalDataSize - holdoutDataSize - validationDataSize) / smallPartitionDataSize);
			// A size below the small limit is raised to it only if the remaining records still
			// fill two such partitions. For example, 12000 records leave 6000, giving 6000 / 3000
			// = 2 and a size of 3000, while 10000 records leave 4000, giving 1, and the job fails.
			if (partitionNum >= 2) {
				return new Result(smallPartitionDataSize, ensembleModelsNum);

			} else {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("The data set of " + totalDataSize + " cases is too small to build ensemble models.");
				}
				throw new LocException(ApplicationCode.ANALYTIC_NOT_ENOUGH_DATA_TO_BUILD_ENSEMBLE);
			}
		} else {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("The data set of " + totalDataSize + " cases is too small to build ensemble models.");
			}
			throw new LocException(ApplicationCode.ANALYTIC_NOT_ENOUGH_DATA_TO_BUILD_ENSEMBLE);
		}
	}
}
