/*
 * Builds the final result of an stp job by feeding each reducer output record into a result object
 * chosen by job type. If that object implements Finishable, it finishes it, then exposes its
 * serializable result. mergeReducerResults must run before getFinalizerResult.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StpFinalizer implements Finalizer {

    private static final Logger log = LogManager.getLogger(StpFinalizer.class);
    private StpFinalizerResult finalizerResult;
    private MapReduceJob mrJob;

    public StpFinalizer(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    /**
     * Nothing from the parameters, variables or shared data is kept.
     */
    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {

    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        log.debug("mergeReducerResults");      

        // Reducer records pass through RecordChannelHelper's filter before any merging.
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
        // A new result object on each call, so a second call discards the earlier merge.
        finalizerResult = ResultFactory.generateFinalizerResult(mrJob);

        while (newIterator.hasNext()) {
            finalizerResult.mergeResult((Record) newIterator.next());
        }
        
        // Only results implementing Finishable get a final step, after every record has been
        // merged.
        if (finalizerResult instanceof Finishable) {
            log.debug("Finishing...");
            ((Finishable)finalizerResult).finish();
        }
    }

    
    @Override
    public ACSerializable getFinalizerResult() {
        // finalizerResult is null until mergeReducerResults has run.
        return finalizerResult.getFinalizerResult();
    }
}
