/*
 * Builds one partial result per mapper. initMapper creates the job's result object and fixes the
 * output key and the feature columns. processRecords feeds records, encoded over those columns,
 * into that result, and getMapperResults wraps it under the key. initMapper must run first, since
 * the other two methods read the fields it sets.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.IteratorUpdatableResult;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedFeaturesRecordIterator;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.ac.cluster.twostep.base.TwoStepUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

public class TwoStepMapper implements Mapper {
    private static final Logger log = Logger.getLogger(TwoStepMapper.class);

	private VarList varList;
	private MapReduceJob mrJob;
	/**
	 * Stays empty until initMapper picks the key.
	 */
	private String key = "";
	private IteratorUpdatableResult mapResult;
	private int[] featuresIndex;
	
	public TwoStepMapper(MapReduceJob mrJob) {
		this.mrJob = mrJob;
	}
	
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// The isDebugEnabled test keeps mapResult from being turned into text when debug logging
		// is off.
		log.debug("getMapperResults" + (log.isDebugEnabled() ? ": " + mapResult : ""));
		return ACMapReduceUtils.createResults(key, mapResult);
	}

	
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {

		this.varList = varList;
		mapResult = new TwoStepMapReduceFactory().createMRResult(mrJob.toString());
		mapResult.init(parameters, varList, sharedData);
		
		// A result that implements KeyProducer supplies its own key; otherwise the task id read
		// from the parameters becomes the key.
		key = mapResult instanceof KeyProducer ? ((KeyProducer) mapResult).getKey() : TwoStepUtils.getTaskId(parameters);
		// Likewise, a result may name its own feature columns. The fallback is the index of every
		// input variable in the list.
		featuresIndex = mapResult instanceof FeaturesProducer ? 
				((FeaturesProducer) mapResult).getFeaturesIndex() :
				ACUtils.toArray(varList.indexesOfInputs()); 
		
		log.debug("key: " + key);
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		EncodedFeaturesRecordIterator encodedRecordIterator = new EncodedFeaturesRecordIterator(recordIterator, varList, featuresIndex);
		mapResult.updateForIterator(encodedRecordIterator);
	}
}
