/*
 * Names the two map-reduce jobs of the engine and converts them to and from the job-name strings
 * used in parameters; fromString inverts toString, unmatched names give UNKNOWN, and a null value
 * throws NullPointerException.
 */
package com.qualara.ac.cluster.twostep.base;

public enum MapReduceJob{
	UNKNOWN,
	FEATURE_SELECTION,
	DISTRIBUTION_CLUSTERING
	;

	@Override
	public String toString(){
		String result = "unknown";
		switch(this) {
			case FEATURE_SELECTION:
				result = "featureSelection";
				break;
			case DISTRIBUTION_CLUSTERING:
				result = "distributedClustering";
				break;
			default:
				break;
		}
		return result;
	}

	public static MapReduceJob fromString(String value) {
		MapReduceJob result = UNKNOWN;
		if(value.equals("featureSelection")) {
			result = FEATURE_SELECTION;
		}
		else if(value.equals("distributedClustering")) {
			result = DISTRIBUTION_CLUSTERING;
		}
		return result;
	}

}
