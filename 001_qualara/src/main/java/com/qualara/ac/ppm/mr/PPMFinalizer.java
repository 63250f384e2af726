/*
 * Gathers all reducer output into one result object chosen by the job type given at construction.
 * The framework passes reducer records to mergeReducerResults, which removes the helper-filtered
 * records, builds a fresh result from ResultFactory for the job, merges each remaining record and,
 * if the result is Finishable, finishes it. getFinalizerResult then returns that object's
 * serializable form, so it must be called after mergeReducerResults.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMFinalizer implements Finalizer {

    private final static Logger log = LogManager.getLogger(PPMFinalizer.class);
    
    /**
     * Null until mergeReducerResults runs, so calling getFinalizerResult first throws a
     * NullPointerException; each merge replaces it.
     */
    private PPMFinalizerResult finalizerResult;
    private MapReduceJob mrJob;

    public PPMFinalizer(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    /**
     * Arguments are ignored; the job type from the constructor is all this finalizer uses.
     */
    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {

    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        
        // Only this filtered view is merged, never the raw reducerResults iterator.
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
        
        finalizerResult = ResultFactory.generateFinalizerResult(mrJob);
        
        while(newIterator.hasNext()) {
            finalizerResult.mergeResult((Record) newIterator.next());
        }
        
        // Runs once, after every record has been merged, so any totals it computes see the
        // complete input.
        if (finalizerResult instanceof Finishable) {
            ((Finishable)finalizerResult).finish();
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        return finalizerResult.getFinalizerResult();
    }

}
