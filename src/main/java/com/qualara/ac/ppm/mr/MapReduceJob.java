/*
 * Names the map-reduce job kinds; fromString matches a constant by exact, case-sensitive name and
 * returns null when none matches.
 */
package com.qualara.ac.ppm.mr;

public enum MapReduceJob {

	MISSING_DETECTING,
	
	FIT_REGRESSION,
	
	FIT_AR_MODEL,
	
	ESTIMATE_COVARIANCE,
	
	REFIT_AR_MODEL,
	
	REFIT_REGRESSION,
	
	TRAINING_INST,
	
	POST_ESTIMATION,

	MODEL_TEST;
	
	public static MapReduceJob fromString(String value) {
		for(MapReduceJob job: MapReduceJob.values()) {
			if(job.name().equals(value)) {
				return job;
			}
		}
		return null;
	}
}
