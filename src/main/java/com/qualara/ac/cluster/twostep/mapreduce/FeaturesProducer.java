package com.qualara.ac.cluster.twostep.mapreduce;

/**
 * A mapper result that chooses the columns of the variable list the mapper encodes (else every input variable).
 */
public interface FeaturesProducer {

	/**
	 * Positions of the columns to encode, within the variable list.
	 */
	int[] getFeaturesIndex();
}
