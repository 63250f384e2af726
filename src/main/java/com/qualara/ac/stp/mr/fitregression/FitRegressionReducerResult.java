/*
 * Combines serialized ProvMeansState records from the mappers into one reducer result: the first
 * record is adopted as is and each later one is merged into it, so the result reflects every
 * mapper record this reducer has seen.
 */
package com.qualara.ac.stp.mr.fitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

public class FitRegressionReducerResult extends StpReduceResult {

	private static final Logger log = Logger.getLogger(FitRegressionReducerResult.class);

	private ProvMeansState reducerResult;

	public FitRegressionReducerResult() {
		super();

	}

	@Override
	public void mergeResult(Record partResult) {
		log.debug("mergeMapperResults");
		ProvMeansState gathers = ACSerializationUtils.readObject(
				ProvMeansState.class, partResult);
		if (reducerResult == null) {
			reducerResult = gathers;
		} else {
			reducerResult.merge(gathers);
		}
		if (log.isDebugEnabled()) {
			if (reducerResult != null) {
				log.debug("Number of mappers merged in current reducer = "
						+ reducerResult.getNMerged());
			} else {
				// Reached only while every record so far deserialized to null.
				log.debug("Number of mappers merged in current reducer = " + 0);
			}
		}

	}

	@Override
	public ACSerializable getReduceResult() {
		return reducerResult;
	}
}
