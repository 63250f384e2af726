/*
 * Lists the MapReduce algorithms and converts each one to and from a string key. toString and
 * fromString use the same keys, so every constant survives a round trip, including UNKNOWN as
 * "unknown".
 */
package com.qualara.ac.tcm.analysis.mapreduce;

/**
 * The algorithms that are implemented on top of Hadoop MapReduce.
 *
 */
public enum MapReduceJob {
	
	UNKNOWN,
	
	OUTLIER_DETECTION,
	
	ROOT_CAUSE_ANALYSIS,
	
	SCENARIO_ANALYSIS;
	
	@Override
	public String toString() {
		String result = "unknown";
		switch (this) {
		case OUTLIER_DETECTION:
			result = "outlierDetection";
			break;
		case ROOT_CAUSE_ANALYSIS:
			result = "rootCauseAnalysis";
			break;
		case SCENARIO_ANALYSIS:
			result = "scenarioAnalysis";
			break;
		default:
			//do nothing
			
		}
		return result;
	}
	
	
	/**
	 * Matching is exact and case-sensitive, any unmatched text gives UNKNOWN, and a null value
	 * throws NullPointerException.
	 */
	public static MapReduceJob fromString(String value) {
		MapReduceJob result = UNKNOWN; 
		if (value.equals("outlierDetection")) {
			result = OUTLIER_DETECTION;
		} else if (value.equals("rootCauseAnalysis")) {
			result = ROOT_CAUSE_ANALYSIS;
		} else if (value.equals("scenarioAnalysis")) {
			result = SCENARIO_ANALYSIS;
		}
		return result;
	}
}
