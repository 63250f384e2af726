/*
 * Combines serialized reducer results into one RefitRegRedResult. The first record read becomes
 * the base, and each later one is merged into it, which increments its merge count.
 * getFinalizerResult returns null if mergeResult has never been called.
 */
package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

public class RefitRegressionModelFinalizer extends StpFinalizerResult {

	private static final Logger log = Logger.getLogger(RefitRegressionModelFinalizer.class);
	
	private RefitRegRedResult finalResult = null;
	
    @Override
	public void mergeResult(Record record) {
		RefitRegRedResult current = ACSerializationUtils.readObject(RefitRegRedResult.class, record);
		if (finalResult == null) {
			finalResult = current;
		} else {
			finalResult.merge(current);
		}
		
		if (finalResult != null && log.isDebugEnabled()) {
			log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged());
		}
	}

	@Override
	public ACSerializable getFinalizerResult() {
		log.debug("get RefitRegressionModelFinalizer");
		return finalResult;
	}

}
