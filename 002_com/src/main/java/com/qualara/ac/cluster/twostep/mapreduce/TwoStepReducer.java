/*
 * Merges the results carried by incoming records into one reduce result. initReducer gets a
 * starting result from the factory. mergeMapperResults rebuilds each record as a result and merges
 * it in. getReduceResults publishes the accumulator under a fixed key, or nothing if no merge was
 * counted.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TwoStepReducer implements Reducer {
	private static final Logger	log	= Logger.getLogger(TwoStepReducer.class);

	private MapReduceJob mrJob;
	private TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();
	
	private MapReduceResult redResult;
	/**
	 * Counts merged records across all calls and is never reset.
	 */
	private int nResults;

	public TwoStepReducer(MapReduceJob mrJob) {
		this.mrJob = mrJob;
	}
	
	@Override
	public Map<String, ACSerializable> getReduceResults() {
		// Returns an empty map when the result is null or reports zero merges, so an idle reducer
		// emits no entry at all.
		return redResult != null && redResult.getNMerged() != 0 ? 
				ACMapReduceUtils.createResults("TwoStepReducerResults", redResult) : new HashMap<String, ACSerializable>();
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		redResult = factory.createReduceResult(mrJob.toString());
		if (redResult != null) {
			redResult.init(parameters, varList, sharedData);
		}
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		// The iterator is replaced by the helper's filtered view before any record is read.
		iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
		while (iterator.hasNext()) {
			Record record = (Record) iterator.next();
			MapReduceResult mapResult = factory.createMRResult(mrJob.toString(), record);
			
			// The guard avoids building the result's text when debug logging is off.
			if (log.isDebugEnabled()) {
				log.debug("Mapper result " + nResults + ": " + mapResult);
			}
			if (redResult != null) {
				redResult.merge(mapResult);
			} else {
				// With no starting result, the first record's result becomes the accumulator.
				redResult = mapResult;			
			}
			nResults++;
		}
		// finish runs once per call, after the whole batch is merged.
		if (redResult instanceof Finishable) {
			((Finishable) redResult).finish();			
		}
		log.debug("Number of mappers = " + nResults);
	}
}
