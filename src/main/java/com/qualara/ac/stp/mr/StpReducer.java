/*
 * Runs the reduce side of an stp job. initReducer stores the parameters and shared data.
 * mergeMapperResults merges each incoming mapper record into a reduce result chosen by job type,
 * finishing it when it implements Finishable. getReduceResults returns that result in a one-entry
 * map.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StpReducer implements Reducer {

    protected final Logger log = LogManager.getLogger(StpReducer.class);
    private Parameters parameters;
    private DataInput sharedData;
    private MapReduceJob mrJob;
    private StpReduceResult mrResult;

    public StpReducer(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        log.debug("initReducer");
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {

        // A fresh result object each call, so records from an earlier call are dropped.
        mrResult = ResultFactory.generateReduceResult(mrJob);
        mrResult.init(parameters, sharedData);
        Record rec;      
        
        while (iterator.hasNext()) {
            rec = (Record) iterator.next();
            mrResult.mergeResult(rec);
        }
        
        // Only results implementing Finishable get a final step, after all mapper records are
        // merged.
        if (mrResult instanceof Finishable) {
            log.debug("Finishing...");
            ((Finishable)mrResult).finish();
        }
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {

        Map<String, ACSerializable> result = new HashMap<>();
        // Single entry under STP_ReducerResults; mrResult is null until mergeMapperResults has
        // run.
        result.put("STP_ReducerResults", mrResult.getReduceResult());
        return result;
    }
}
