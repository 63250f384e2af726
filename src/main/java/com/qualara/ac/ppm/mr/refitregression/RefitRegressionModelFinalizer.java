/*
 * Folds the per-reducer regression refit results into one: each record is read as a
 * RefitRegRedResult, the first becomes the accumulator, and each later one is merged into it.
 * getFinalizerResult returns that accumulator, or null if no record arrived.
 */
package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

public class RefitRegressionModelFinalizer extends PPMFinalizerResult {
    private final static Logger log = Logger.getLogger(RefitRegressionModelFinalizer.class);
	private RefitRegRedResult finalResult = null;
	
	public RefitRegressionModelFinalizer() {
	}

	@Override
	public void mergeResult(Record record) {
		RefitRegRedResult current = ACSerializationUtils.readObject(RefitRegRedResult.class, record);
		if (finalResult == null) {
			finalResult = current;
		} else {
			// Merging sums the cross-products, widens the y range and copies matrix entries in by
			// time index, so a later entry replaces one with the same key.
			finalResult.merge(current);
		}
		if (finalResult != null)
		    log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged());
	}

	@Override
	public ACSerializable getFinalizerResult() {
		log.debug("get RefitRegressionModelFinalizer");
		return finalResult;
	}

}
