/*
 * Combines the SVM initial-value results produced by the mappers into one result and exposes it as
 * a map. mergeMapperResults folds every result read from the iterator into the first one and
 * stores it under key "0". getReduceResults returns that same map, so it holds a result only after
 * a merge has run.
 */
package com.qualara.ac.svm.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.mr.SVMMapReduceFactory;
import com.qualara.ac.svm.mr.SVMResultContainer;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The implementation of the Reducer interface in the SVM initial value calculator.
 * 
 */
public class SVMInitReducer implements Reducer {
	private static final Logger log = LogManager.getLogger(SVMInitReducer.class);
	
	protected Parameters parameters; 	/// parameters of the job
	protected VarList varList; 	/// meta data
	protected SVMSettings settings;
	
	/// used in method getReduceResults().
	Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
	
	/**
	 * Does nothing, so the fields parameters, varList and settings stay unassigned by this class.
	 */
	@Override
 	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		log.debug("SVMInitReducer: mergeMapperResult start");
		// 1. merge results
		SVMMRResult firstResult = null;
		// The first result read becomes the accumulator, and each later result is merged into it
		// in place.
		if (iterator.hasNext()) {
			firstResult = SVMMapReduceFactory.createReducerResultObject(iterator);
		}
		while (iterator.hasNext()) {
			SVMMRResult nextResult = SVMMapReduceFactory.createReducerResultObject(iterator);
			firstResult.merge(nextResult);
		}
		// 2. save results
		resMap.put("0", new SVMResultContainer(firstResult));
		
		log.debug("SVMInitReducer: mergeMapperResult end");
	}

 	/**
 	 * Returns the map itself rather than a copy, and a second merge replaces the entry under "0".
 	 */
 	@Override
 	public Map<String, ACSerializable> getReduceResults() {
 		log.debug("[SVMInitReducer] getReduceResults()");
 		return resMap;
 	}
}
