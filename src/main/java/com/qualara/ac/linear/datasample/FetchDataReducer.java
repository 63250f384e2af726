/*
 * Reducer and finalizer for FetchDataMRResult: each stage deserializes the incoming results and
 * joins their rows into one result. The first result read becomes the accumulator and later ones
 * are merged into it, so rows keep the order in which their records arrive. For example, mapper
 * results of 3 and 2 rows become one result of 5 rows. The reduce output is keyed
 * "LinearReducerResults".
 */
package com.qualara.ac.linear.datasample;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

/**
 * Merge specific  reducer for sampling data
 */
public class FetchDataReducer  implements Reducer, Finalizer{
	private FetchDataMRResult reducerResult = null;
	private FetchDataMRResult finalizerResult = null;


	@Override
	public Map<String, ACSerializable> getReduceResults() {
		// If no mapper result was merged, a result built by the no-argument constructor is used in
		// its place.
		if(reducerResult==null) reducerResult = new FetchDataMRResult();
		return LinearUtils.createResults("LinearReducerResults", reducerResult);
	}

	@Override
	public void initReducer(Parameters parameters, VarList var,
			DataInput sharedData) {	
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
		while(iterator.hasNext()) {
			Record record = (Record) iterator.next();			
			FetchDataMRResult mapResult = ACSerializationUtils.readObject(FetchDataMRResult.class, record);
			if(reducerResult == null) {
				reducerResult = mapResult;
			} else {
				reducerResult.merge(mapResult);
			}
		}
	}
	@Override
	public ACSerializable getFinalizerResult() {
		// Same fallback as getReduceResults when no reducer result was merged.
		if(finalizerResult==null) finalizerResult = new FetchDataMRResult();
		return finalizerResult;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList var,
			DataInput sharedData) {	
	}

	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		reducerResults = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
		while(reducerResults.hasNext()) {
			Record record = (Record) reducerResults.next();			
			FetchDataMRResult redResult = ACSerializationUtils.readObject(FetchDataMRResult.class, record);
			// Same accumulate-or-merge step as mergeMapperResults, one level up.
			if(finalizerResult == null) {
				finalizerResult = redResult;
			} else {
				finalizerResult.merge(redResult);
			}
		}
	}
}
