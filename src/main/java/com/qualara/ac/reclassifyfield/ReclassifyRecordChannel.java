/*
 * Exposes the component's output as a record channel. It reports the input channel's name together
 * with the output data model. Each iterator request builds a new ReclassifyRecordIterator over a
 * fresh input iterator, passing on the function list and field-to-function index.
 */
package com.qualara.ac.reclassifyfield;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.datamodel.DataModel;

import java.util.List;

class ReclassifyRecordChannel implements RecordChannel {
	
	private DataModelRecordType recordAslType;
	private DataModel dataModel;
	private RecordChannel inputData;
	private List<FunctionDef> funcs;
	private ComponentContext context;
	private int randomSeed;
	private List<Integer> augmentedIndex;

	public ReclassifyRecordChannel(RecordChannel inputData, DataModel dataModel, List<FunctionDef> funcs, ComponentContext context, int randomSeed, DataModelRecordType recordAslType, List<Integer> augmentedIndex) {
		this.inputData = inputData;
		this.dataModel = dataModel;
		this.funcs = funcs;
		this.context = context;
		this.randomSeed = randomSeed;
		this.recordAslType = recordAslType;
		this.augmentedIndex = augmentedIndex;
	}
	
	@Override
	public RecordIterator getRecordIterator() {
		// Each call opens a new input iterator, so iterators are independent and each keeps its
		// own per-function state.
		return new ReclassifyRecordIterator(inputData, dataModel, funcs, context, randomSeed, recordAslType, augmentedIndex);
	}

	@Override
	public String getName() {
		return inputData.getName();
	}

	@Override
	public DataModel getDataModel() {
		return dataModel;
	}

	/**
	 * Averages the progress of the given iterators, returning 0 for an empty iterable rather than
	 * dividing by zero.
	 */
	@SuppressWarnings("unused")
	public float getProgress(Iterable<RecordIterator> it) {
		float sum = 0;
		int count = 0;
		for(RecordIterator i : it) {
			sum += i.getProgress();
			count++;
		}
		return count > 0 ? sum / count : 0;
	}	
}
