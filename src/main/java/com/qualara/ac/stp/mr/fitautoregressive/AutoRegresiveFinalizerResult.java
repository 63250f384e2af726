/*
 * Combines the ProvMeansState partial results sent by reducers into one state. Each incoming
 * record is deserialized; the first becomes the accumulator and each later one is merged into it.
 */
package com.qualara.ac.stp.mr.fitautoregressive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

/**
 * This finalizer result for make the provmeansresult
 *
 */
public class AutoRegresiveFinalizerResult extends StpFinalizerResult {
	private ProvMeansState finalizerResult;

	@Override
	public void mergeResult(Record record) {
		ProvMeansState statePro = ACSerializationUtils.readObject(ProvMeansState.class, record);
		// If no record has been merged, getFinalizerResult returns null.
		if (finalizerResult == null ) {
			finalizerResult = statePro; 
		} else {
			finalizerResult.merge(statePro);
		}
		
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}

}
