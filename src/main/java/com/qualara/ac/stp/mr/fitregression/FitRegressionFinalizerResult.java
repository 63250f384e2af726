/*
 * Combines the per-reducer accumulation states into one ProvMeansState for the finalizer: each
 * incoming record is deserialized, the first is adopted as the running result and later ones are
 * merged into it.
 */
package com.qualara.ac.stp.mr.fitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

public class FitRegressionFinalizerResult extends StpFinalizerResult {
	private static final Logger log = Logger.getLogger(FitRegressionFinalizerResult.class);
	private ProvMeansState finalizerResult;
	
	@Override
	public void mergeResult(Record partResult) {
		log.debug("mergeReducerResults");
		ProvMeansState state = ACSerializationUtils.readObject(ProvMeansState.class, partResult);
		if (finalizerResult == null) {
			finalizerResult = state;
		} else {
			finalizerResult.merge(state);
		}
		// The null check covers the case where every record so far deserialized to null.
		if (finalizerResult != null && log.isDebugEnabled()) {
			log.debug("Number of reducers merged in current reducer = " + finalizerResult.getNMerged());
		}
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}
}
