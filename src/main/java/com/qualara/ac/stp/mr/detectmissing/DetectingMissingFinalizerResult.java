/*
 * Combines reducer outputs into one Locations value. The first record read becomes the result and
 * each later one is merged into it, so getFinalizerResult returns null until a record arrives.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

public class DetectingMissingFinalizerResult extends StpFinalizerResult{
	private Locations finalizerResult;
	@Override
	public void mergeResult(Record record) {
		Locations reducerResult = ACSerializationUtils.readObject(Locations.class, record);
		if(finalizerResult==null){
			finalizerResult = reducerResult;
		}else{
		    finalizerResult.merge(reducerResult);
		}
	}
	@Override
	public ACSerializable getFinalizerResult(){
		return finalizerResult;
	}

}
