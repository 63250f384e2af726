/*
 * Names the map-reduce job kinds; fromString returns the constant with exactly that name, or null
 * when none matches.
 */
package com.qualara.ac.stp.mr;

public enum MapReduceJob {
	MISSING_VALUE_DETECTING, FIT_REGRESSION_MODEL, FIT_AR_MODEL, FIT_MODEL_CHECK_GOODNESS, REFIT_AR_MODEL, REFIT_REGRESSION_MODEL, TRAINING_INST, POST_ESTIMATION, SORTDATA_SCORE, MODEL_TEST;

	public static MapReduceJob fromString(String value) {
		for (MapReduceJob p : MapReduceJob.values()) {
			if (p.name().equals(value))
				return p;
		}
		return null;
	}
}
