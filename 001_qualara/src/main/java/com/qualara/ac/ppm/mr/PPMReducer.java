/*
 * Merges the mapper output for one reducer into a result object chosen by the job type.
 * initReducer keeps the parameters and shared data and ignores the variable list.
 * mergeMapperResults creates a PPMReduceResult from ResultFactory for the job, initialises it with
 * them, merges each record in iterator order and finishes it if it is Finishable. getReduceResults
 * returns that result under a single key, so it must follow mergeMapperResults.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMReducer implements Reducer {

    protected final Logger log = LogManager.getLogger(PPMReducer.class);
    
    private Parameters parameters;
    
    private DataInput sharedData;
    
    private MapReduceJob mrJob;
    
    /**
     * Null before mergeMapperResults, so getReduceResults called first throws a
     * NullPointerException; each merge replaces it.
     */
    private PPMReduceResult mrResult;

    public PPMReducer(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {

        // A fresh result per call, so records from earlier calls are not kept.
        mrResult = ResultFactory.generateReduceResult(mrJob);
        mrResult.init(parameters, sharedData);
        Record rec;
        while (iterator.hasNext()) {
            rec = (Record) iterator.next();
            mrResult.mergeResult(rec);
        }
        
        // Runs once, after every record has been merged.
        if (mrResult instanceof Finishable) {
            ((Finishable)mrResult).finish();
        }
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        // A new one-entry map on each call, always under the key PPM_ReducerResults.
        Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
        result.put("PPM_ReducerResults", mrResult.getReduceResult());
        return result;
    }

}
