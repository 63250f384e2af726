package com.qualara.ae.mapreduce.sort.job.record;

import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Helper class for partition weights computation records count
 */
public class PartitionsWeightsAccumulator extends PartitionsWeights {
	/**
	 * Class logger
	 */
	static private final Logger log = Logger.getLogger(PartitionsWeightsAccumulator.class);

	/**
	 * Basic constructor
	 *
	 * @param partitionsWeight
	 */
	public PartitionsWeightsAccumulator(PartitionsWeights partitionsWeight) {
		long[] partitionsLocal = partitionsWeight.partitions;
		// Copies the array so later add calls never change the weights of the source object.
		partitions = Arrays.copyOf(partitionsLocal, partitionsLocal.length);
	}

	/**
	 * Add method - adds PartitionWeights to local partitions weights variable
	 *
	 * @param item
	 */
	public void add(PartitionsWeights item) {
		long[] partitionsWeightsLocal = item.getPartitionsWeights();
		// Weights are added slot by slot, so every item must cover the same partition count; a
		// mismatch fails rather than adding part of the array.
		if (partitionsWeightsLocal.length == partitions.length) {
			for (int i = 0; i < partitions.length; i++) {
				partitions[i] += partitionsWeightsLocal[i];
			}
		} else {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("One of the PartitionsWeght has different length that initial one");
			}
			throw new IllegalStateException("Invalid length for one of the partitions weights: "
					+ partitionsWeightsLocal.length);
		}
 	}
}
