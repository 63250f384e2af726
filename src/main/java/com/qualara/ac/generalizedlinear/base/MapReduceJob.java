package com.qualara.ac.generalizedlinear.base;

/**
 * The map-reduce passes of a generalized linear run. The name of a pass is the value of the
 * "jobType" parameter that the directors hand to the map and reduce components.
 */
public enum MapReduceJob {
	/**
	 * fromString matches these names exactly against the jobType parameter. Renaming a constant
	 * breaks the directors and components that pass its old name.
	 */
	UNKNOWN, MODEL_PREPARATION, COMPUTE_INITIAL_VALUE, COMPUTE_INITIAL_VALUE_LARGEP, LINEAR_REGRESSION,
	ESTIMATION, POST_ESTIMATION, POST_DEVIANCE_PEARSON, MODEL_TEST, INNER_SCORE, FINDLU_FOR_TWEEDIE,
	MODELSELECTION_PRESAMPLE, MODELSELECTION_SAMPLE, MODELSELECTION_FETCHDATA_WITHOUTSAMPLE,
	MODELSELECTION_SELECTION, TWOWAY_WALD_USEPARALLEL, ADMM_MODEL_PREPARATION, ADMM_COMPUTE_HESSIAN,
	ADMM_LAMBDA_SELECTION, ADMM_LAMBDA_WARM_SELECTION, ADMM_DISTLINK_SELECTION, ADMM_VARIABLE_SELECTION,
	ADMM_AUTO_SELECTION;

	/**
	 * The pass of the given name (exact, case-sensitive); a missing or unknown name is UNKNOWN.
	 */
	public static MapReduceJob fromString(final String value) {
		// A null value equals no name, so it gives UNKNOWN.
		for (final MapReduceJob job : MapReduceJob.values()) {
			if (job.name().equals(value)) {
				return job;
			}
		}
		return UNKNOWN;
	}
}
