/*
 * Reducer side of the same pass. It reads serialized mapper results one by one through the
 * factory, folds each into the first with merge, and stores the combined result under key "0".
 * initReducer keeps only the shared data; parameters, variable list and settings stay unset.
 */
package com.qualara.ac.svm.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.mr.SVMMapReduceFactory;
import com.qualara.ac.svm.mr.SVMResultContainer;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class SVMPostEstimationReducer implements Reducer {
	private static final Logger log = Logger.getLogger(SVMPostEstimationReducer.class);
    protected Parameters parameters;
    protected VarList varList;
    protected SVMSettings settings;
    /**
     * A TreeMap keeps keys sorted, though this reducer only ever writes key "0".
     */
    Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
    protected DataInput sharedData;
    protected MapReduceJob jobType = MapReduceJob.POST_ESTIMATION_FIRST;
    
    public SVMPostEstimationReducer(MapReduceJob jobType){
    	this.jobType = jobType;
    }
    
    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        this.sharedData = sharedData;
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
    	log.debug("SVMInitReducer: mergeMapperResult start");
        SVMMRResult firstResult = null;
        
		if (iterator.hasNext()) {
			// The first result becomes the accumulator that every later result is merged into.
			// With an empty iterator it stays null, and that null is what gets wrapped below.
			firstResult = SVMMapReduceFactory.createReducerResultObject(iterator);
		}
		while (iterator.hasNext()) {
			SVMMRResult nextResult = SVMMapReduceFactory.createReducerResultObject(iterator);
			firstResult.merge(nextResult);
		}
		resMap.put("0", new SVMResultContainer(firstResult));
		log.debug("SVMInitReducer: mergeMapperResult end");
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
    	log.debug("[SVMInitReducer] getReduceResults()");
        return resMap;
    }

}
