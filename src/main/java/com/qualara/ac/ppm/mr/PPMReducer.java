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

import org.apache.log4j.Logger;

/**
 * The PPMReducer class which merges the mapper records of a map-reduce job into the reduce result of that job,
 * implementing the {@link Reducer} interface.
 */
public class PPMReducer implements Reducer {
    protected final Logger log = Logger.getLogger(PPMReducer.class);
    private Parameters parameters;
    private DataInput sharedData;
    private MapReduceJob mrJob;
    private PPMReduceResult mrResult;

    public PPMReducer(MapReduceJob mrJob){
        this.mrJob = mrJob;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        // A fresh reduce result is built on every call, so state from any earlier merge is
        // dropped; if the factory has no case for mrJob it returns null and the init call below
        // throws.
        mrResult = ResultFactory.generateReduceResult(mrJob);
        // init must run before any mergeResult call, because the result only receives the
        // parameters and shared data here.
        mrResult.init(parameters, sharedData);

        while (iterator.hasNext()) {
            // get the mapper result from iterator
            Record rec = iterator.next();
            // Records are merged in the order the iterator yields them, so this step relies on the
            // job's sorting fields to group and order the rows.
            mrResult.mergeResult(rec);
        }

        // results that need a final step after all records are merged
        if(mrResult instanceof Finishable) {
            ((Finishable) mrResult).finish();
        }
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
        result.put("PPM_ReducerResults", mrResult.getReduceResult());
        return result;
    }
}
