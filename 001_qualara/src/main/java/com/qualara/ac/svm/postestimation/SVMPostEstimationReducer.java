/*
 * Merges the results that SVM post-estimation mappers send back. Each record group read from the
 * iterator becomes a result object through the factory. Those objects are folded into the first
 * one with merge. The total is stored under key "0" for getReduceResults to return.
 * mergeMapperResults has to run before getReduceResults, or the returned map is empty.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SVMPostEstimationReducer implements Reducer {

    private final static Logger log = LogManager.getLogger(SVMPostEstimationReducer.class);
    protected Parameters parameters;
    protected VarList varList;
    protected SVMSettings settings;
    /**
     * Holds the merged result under key "0". getReduceResults returns this same map object.
     */
    Map<String, ACSerializable> resMap = new TreeMap<>();
    protected DataInput sharedData;
    protected MapReduceJob jobType = MapReduceJob.POST_ESTIMATION_FIRST;

    public SVMPostEstimationReducer(MapReduceJob jobType){
        this.jobType = jobType;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        // Only sharedData is kept; the parameters and varList arguments are not stored here.
        this.sharedData = sharedData;
    }


    @Override
    public void mergeMapperResults(RecordIterator mapResults) {
        log.debug("SVMInitReducer: mergeMapperResult start");

        SVMMRResult mergedMapResult = null;

        // The first result read becomes the accumulator. If the iterator is empty, none is created
        // and the container stored at the end wraps null.
        if (mapResults.hasNext()) {
            mergedMapResult = SVMMapReduceFactory.createReducerResultObject(mapResults);
        }
        while (mapResults.hasNext()) {

            SVMMRResult mapResult = SVMMapReduceFactory.createReducerResultObject(mapResults);
            // Each later result is merged into the first one, in the order the iterator yields
            // them.
            mergedMapResult.merge(mapResult);
        }
        resMap.put("0", new SVMResultContainer(mergedMapResult));
        log.debug("SVMInitReducer: mergeMapperResult end");
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        log.debug("[SVMInitReducer] getReduceResults()");
        return resMap;
    }

}
