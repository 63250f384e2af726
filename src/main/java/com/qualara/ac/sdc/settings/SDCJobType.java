package com.qualara.ac.sdc.settings;

/**
 * The type of the map-reduce job.
 */
public enum SDCJobType {
	UNKNOWN,
	COMPUTING, // The job is expected to compute the global frequencies
	MERGING; // The job is expected to merge small rare groups

	/**
	 * Names of all constants in declaration order, used as the allowed values of the job type
	 * parameter.
	 */
	public static String[] allStringValues() {
		SDCJobType[] values = SDCJobType.values();
		String[] result = new String[values.length];
		int i = 0;
		for (SDCJobType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}
}
