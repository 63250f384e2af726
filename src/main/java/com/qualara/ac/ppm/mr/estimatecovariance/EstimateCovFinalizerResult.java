package com.qualara.ac.ppm.mr.estimatecovariance;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Finalizer result for estimating the covariance: the s and t matrices of all
 * reduce results are summed up to the final result.
 */
public class EstimateCovFinalizerResult extends PPMFinalizerResult {

	/**
	 * Log
	 */
	private final Logger log = LogManager.getLogger(EstimateCovReduceResult.class);

	/**
	 * Used to hold all information.
	 */
	EstimateCovRedResult redResult = null;

	/**
	 * MergeResult
	 */
	@Override
	public void mergeResult(Record curVal) {

		// step one, do forward merge for reduce result.
		// get the object
		EstimateCovRedResult curRes = ACSerializationUtils.readObject(EstimateCovRedResult.class, curVal);
		// The first reduce result is kept as the accumulator itself; later ones are added into it
		// through merge.
		if (redResult == null) {
			redResult = curRes;
		} else {
			redResult.merge(curRes);
		}
	}

	/**
	 * Returns redResult as the final result.
	 */
	@Override
	public ACSerializable getFinalizerResult() {
		// Stays null if mergeResult was never called.
		return redResult;
	}
}
