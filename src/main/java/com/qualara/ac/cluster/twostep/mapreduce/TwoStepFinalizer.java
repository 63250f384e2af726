/*
 * Combines the per-reducer results of a TwoStep map-reduce job into one finalizer result.
 * initFinalizer asks the factory for a job-specific finalize result keyed by mrJob.toString().
 * mergeReducerResults then decodes each reducer record into a result and merges it in.
 * getFinalizerResult hands back the merged object. initFinalizer should run before merging so that
 * records merge into the initialized object and do not replace it with the first decoded one.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Finalizer of twosteping modeling
 *
 */
public class TwoStepFinalizer implements Finalizer {

    private static final Logger log = LogManager.getLogger(TwoStepFinalizer.class);

    private MapReduceJob mrJob;

    private TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();

    /**
     * Merged result. It stays null after init if the factory gives none for this job; the first
     * reducer result is then adopted as is.
     */
    private MapReduceResult finResult;

    /**
     * Running count of merged reducer records, kept across calls and used only in log output.
     */
    private int nResults;

    private ACMessageService msgService;

    public TwoStepFinalizer(MapReduceJob mrJob) {
        // Without a message service, null is passed on to the factory when the finalize result is
        // created.
        this(mrJob, null);
    }

    public TwoStepFinalizer(MapReduceJob mrJob, ACMessageService msgService) {
        this.mrJob = mrJob;
        this.msgService = msgService;
    }

    @Override
    public ACSerializable getFinalizerResult() {
        return finResult;
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        finResult = factory.createFinalizeResult(mrJob.toString(), msgService);
        if (finResult != null) {
            finResult.init(parameters, varList, sharedData);
        }
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
        while (newIterator.hasNext()) {
            Record record = newIterator.next();
            // Each record is decoded into a reduce result for this job name before merging.
            MapReduceResult redResult = factory.createReduceResult(mrJob.toString(), record);
            log.debug("Merging the reducer result " + nResults + " ...");
            if (finResult != null) {
                finResult.merge(redResult);
            } else {
                finResult = redResult;
            }
            ++nResults;
        }
        // finish() runs at the end of every call, after all records of that call are merged, and
        // only for results that implement Finishable.
        if (finResult instanceof Finishable) {
            ((Finishable) finResult).finish();
        }
        log.debug("Number of reducers = " + nResults);
    }

}
