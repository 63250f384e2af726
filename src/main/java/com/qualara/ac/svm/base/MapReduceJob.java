package com.qualara.ac.svm.base;

/**
 * Type of the map/reduce job that the engine supports.
 */
public enum MapReduceJob {
	/** The enum type is to do the initial value estimation and save the initial value estimation result into the container */
	COMPUTE_INITIAL_VALUE,

	/** The enum type is to do the estimation and save the estimation result into the container */
	ESTIMATION,

	/** The enum type is to accumulate data for the first time of post estimation and save the result into the container */
	POST_ESTIMATION_FIRST,

	POST_ESTIMATION_SECOND;
    
	/**
	 * Get the enum map/reduce job type from the given string.
	 * 
	 * @param mapReduceJobString The string describing the map/reduce job type.
	 * 
	 * @return The enum map/reduce job type.
	 */
	public static MapReduceJob fromString (String mapReduceJobString) {
		// Matching is exact and case-sensitive against the constant name, so "estimation" or a
		// padded string does not match.
		for (MapReduceJob p : MapReduceJob.values()) {
			if (p.name().equals(mapReduceJobString)) {
				return p;
			}
		}
		// Null for an unknown or null string; callers receive null rather than an exception.
		return null;
	}
}
