/*
 * Collapses a stream of serialized one-step forecast records into a map keyed by field name, which
 * getResult returns. Each merge call starts a new map, and getResult returns null until merge has
 * run. A record with a nonzero error code wipes what was gathered and becomes the sole entry,
 * which ends the merge.
 */
package com.qualara.ac.tcm.score.reducer;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.score.mapper.ForecastOneStepResult;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.HashMap;
import java.util.Map;

public class ForecastReducer {

	private Map<String, ACSerializable> result = null;
	
	public void merge(RecordIterator iterator) {
		result = new HashMap<String, ACSerializable>();

		while (iterator.hasNext()) {
			ForecastOneStepResult forecastRes = ACSerializationUtils.readObject(ForecastOneStepResult.class, (Record) iterator.next());

			FieldID name =forecastRes.getName();

			
			// Stops reading at the first failing record, so later records, even valid ones, are
			// never consumed.
			if (forecastRes.getErrorCode() != 0) {
				result.clear();
				ForecastOneStepResult res = new ForecastOneStepResult(forecastRes.getName(), forecastRes.getErrorCode(), forecastRes.getModelLag(), forecastRes.getForecastedType(), forecastRes.getForecastedValue(),
						forecastRes.getForecastedVariance(),forecastRes.getDf());
				result.put(forecastRes.getName().toString(), res);
				break;
			}
			
			if (result.containsKey(name.toString())) {
				// Only type 1.0 records update an existing name, and only its value and variance;
				// the first record's error code, lag, type and df stay as they were.
				if(forecastRes.getForecastedType() == 1.0){
					((ForecastOneStepResult)result.get(name.toString())).setForecastedValue(forecastRes.getForecastedValue());
					((ForecastOneStepResult)result.get(name.toString())).setForecastedVariance(forecastRes.getForecastedVariance());
				}
			} else {
				ForecastOneStepResult res = new ForecastOneStepResult(forecastRes.getName(), forecastRes.getErrorCode(), forecastRes.getModelLag(), forecastRes.getForecastedType(), forecastRes.getForecastedValue(),
						forecastRes.getForecastedVariance(),forecastRes.getDf());
				result.put(forecastRes.getName().toString(), res);

			}

		}
	}
	
	public Map<String, ACSerializable> getResult(){
		return result;
	}

}
