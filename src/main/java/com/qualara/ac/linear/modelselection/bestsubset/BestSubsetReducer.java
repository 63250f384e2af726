/*
 * Merges best-subset results in two stages: as a Reducer it combines mapper results, and as a
 * Finalizer it combines reducer results into a separate result object. Each init method creates
 * its result if absent and sets its ModelManager to the criterion and top-N size parsed from the
 * parameters, so it must run before the matching merge method. Both merge methods drop records
 * that RecordChannelHelper filters out, deserialize a BestSubsetResult from each remaining record
 * and merge it in.
 */
package com.qualara.ac.linear.modelselection.bestsubset;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.model.ModelManager;
import com.qualara.ac.linear.settings.BestSubsetSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

public class BestSubsetReducer implements Reducer, Finalizer {
	private BestSubsetResult reducerResult;
	private BestSubsetResult finalizerResult;

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		// Published under a fixed key, whereas the mapper keys its result by task id.
		return LinearUtils.createResults("LinearReducerResults", reducerResult);
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		// Kept when already present, so a repeated initReducer only reapplies the top-N setting.
		if (reducerResult == null) {
			reducerResult = new BestSubsetResult();
		}

		ModelManager theModelManager = reducerResult.getModelManager();
		BestSubsetSettings settings = new BestSubsetSettings();
		settings.parseParameters(parameters, varList);
		theModelManager.setForTopNModels(settings.getSelectCriterion(), settings
				.getNumOfTopNModels());
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		RecordIterator newIterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(iterator);
		// Each record holds one serialized BestSubsetResult, and each merge adds one to the
		// result's merge count.
		while (newIterator.hasNext()) {
			Record record = (Record) newIterator.next();
			BestSubsetResult mapResult = ACSerializationUtils.readObject(
					BestSubsetResult.class, record);
			reducerResult.merge(mapResult);
		}
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return finalizerResult;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		// Kept apart from reducerResult so the finalizer stage never mixes in models of the
		// reducer stage held by this object.
		if (finalizerResult == null) {
			finalizerResult = new BestSubsetResult();
		}
		ModelManager theModelManager = finalizerResult.getModelManager();
		BestSubsetSettings settings = new BestSubsetSettings();
		settings.parseParameters(parameters, varList);
		theModelManager.setForTopNModels(settings.getSelectCriterion(),
				settings.getNumOfTopNModels());

	}

	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		RecordIterator newIterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(reducerResults);
		while (newIterator.hasNext()) {
			Record record = (Record) newIterator.next();
			BestSubsetResult redResult = ACSerializationUtils.readObject(
					BestSubsetResult.class, record);
			finalizerResult.merge(redResult);
		}
	}

}
