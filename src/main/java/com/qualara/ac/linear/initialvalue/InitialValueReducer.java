/*
 * Serves as both the reduce stage and the finalize stage of the initial-value pass. Both stages
 * read each incoming record as a serialized InitialValueMRResult and fold it into one accumulator
 * through mergeResult. The accumulator is built from shared data at init; without shared data, the
 * first incoming result is adopted as it is. getReduceResults and getFinalizerResult create an
 * empty result when nothing was built or merged, so a result is always returned.
 */
package com.qualara.ac.linear.initialvalue;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

public class InitialValueReducer implements Reducer, Finalizer {
	
	private InitialValueMRResult initResult;
	private LinearSettings settings;

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		createEmptyInitialValue();
		
		return LinearUtils.createResults("LinearReducerResults", initResult);
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		if(sharedData != null ) {
			InitialValueSharedData theState = LinearUtils.readObject(InitialValueSharedData.class, sharedData);
			settings = new LinearSettings();
			// Settings are parsed against the variable list carried inside the shared data, not
			// the varList argument.
			settings.parseParameters(parameters, theState.getVarList());
			createInitialValue(theState, theState.getVarList());
		}
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
		while (newIterator.hasNext()) {
			Record record = newIterator.next();
			mergeResult(record);
		}
	}

	@Override
	public ACSerializable getFinalizerResult() {
		createEmptyInitialValue();
		return initResult;
	}

	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		// Unlike initReducer, the finalizer parses settings from the given varList, and does so
		// before reading shared data so that createInitialValue can use them.
		if (varList != null) {
			settings = new LinearSettings();
			settings.parseParameters(parameters, varList);
		}

		if(sharedData != null ) {
			InitialValueSharedData		theState		= LinearUtils.readObject(InitialValueSharedData.class, sharedData);
			createInitialValue(theState, theState.getVarList());
		}

	}

	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
		while (newIterator.hasNext()) {
			Record record = newIterator.next();
			mergeResult(record);
		}
	}
	
	private void createEmptyInitialValue() {
		if (initResult == null)
			initResult = new InitialValueMRResult();
	}

	
	private void createInitialValue(InitialValueSharedData sharedData, VarList varList) {
		if(sharedData == null)
			return;

		initResult = new InitialValueMRResult(settings, varList, sharedData);
	}
	
	/**
	 * Without an accumulator, the first result becomes the accumulator directly; later ones are
	 * merged, which sums the full matrices and collects intercept matrices per map offset.
	 */
	private void mergeResult(Record record) {
		InitialValueMRResult result = ACSerializationUtils.readObject(InitialValueMRResult.class, record);
		if (initResult == null) {
			initResult = result;
		} else { 
			initResult.merge(result);
		}
	}

	
}
