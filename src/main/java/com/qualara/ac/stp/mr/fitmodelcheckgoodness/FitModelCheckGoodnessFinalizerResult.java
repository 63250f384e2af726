/*
 * Merges the FitModelCheckRedResult produced by each reducer into a single result. The first one
 * read becomes the accumulator and each later one is merged into it, so the result is null if no
 * record arrives.
 */
package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

/**
 * the final of compute fit model check goodness;
 * merge all reduce Result
 *
 */
public class FitModelCheckGoodnessFinalizerResult extends StpFinalizerResult {

	private final Logger log = Logger.getLogger(FitModelCheckGoodnessReduceResult.class);
	
	FitModelCheckRedResult redResult = null;
	
	@Override
	public void mergeResult(Record record) {

		FitModelCheckRedResult curRes = ACSerializationUtils.readObject(FitModelCheckRedResult.class, record);
		if (redResult == null) {
			redResult = curRes;
		} else {
			// Merging changes the first reducer's object in place.
			redResult.merge(curRes);
		}
	}
	
	@Override
	public ACSerializable getFinalizerResult() {
		log.debug("get FitModelCheckGoodnessFinalizerResult");
		return redResult;
	}
}
