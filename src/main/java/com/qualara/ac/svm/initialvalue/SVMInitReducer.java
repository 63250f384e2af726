/*
 * Folds every mapper result arriving on the iterator into the first one through merge, and stores
 * the combined result under key "0". initReducer ignores its arguments, so the parameters, varList
 * and settings fields stay null.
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

import org.apache.log4j.Logger;

public class SVMInitReducer implements Reducer {
    
    private static final Logger log = Logger.getLogger(SVMInitReducer.class);
    protected Parameters parameters;
    protected VarList varList;
    protected SVMSettings settings;
    /**
     * Sorted by key; only "0" is ever put.
     */
    Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        //empty.
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        log.debug("SVMInitReducer: mergeMapperResult start");
        SVMMRResult firstResult = null;
        // With an empty iterator, firstResult stays null and null is passed to the container
        // stored under "0".
        if(iterator.hasNext()){
            firstResult = SVMMapReduceFactory.createReducerResultObject(iterator);
        }
        
        while(iterator.hasNext()){
            SVMMRResult nextResult = SVMMapReduceFactory.createReducerResultObject(iterator);            
            // Each later result is merged into the first in arrival order, so the first object
            // accumulates all counts and sums.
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
