/*
 * Runs the reduce side of a TwoStep job. initReducer creates a job-specific reduce result through
 * the factory. mergeMapperResults decodes each mapper record into a result and merges it in.
 * getReduceResults publishes the merged result under one fixed key. Call initReducer first so that
 * merges go into the initialized result.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Reducer of twosteping modeling
 *
 */
public class TwoStepReducer implements Reducer {

    private static final Logger log = LogManager.getLogger(TwoStepReducer.class);

    private MapReduceJob mrJob;

    private TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();

    /**
     * Stays null after init when the factory gives no reduce result for the job; the first mapper
     * result is then adopted.
     */
    private MapReduceResult redResult;

    /**
     * Mapper records merged so far, counted across calls and used only in logs.
     */
    private int nResults;

    public TwoStepReducer(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        // Returns an empty map when there is no result or getNMerged() is 0, so a reducer that
        // merged nothing publishes no entry. Otherwise it returns one entry keyed
        // "TwoStepReducerResults".
        return (redResult == null || redResult.getNMerged() == 0) ? new HashMap<String, ACSerializable>() : ACMapReduceUtils.createResults(
                "TwoStepReducerResults", redResult);
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        redResult = factory.createReduceResult(mrJob.toString());
        if (redResult != null) {
            redResult.init(parameters, varList, sharedData);
        }
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        while (newIterator.hasNext()) {
            Record record = newIterator.next();
            // Each mapper record is decoded with createMRResult for this job name, while the
            // reducer's own result comes from createReduceResult.
            MapReduceResult mapResult = factory.createMRResult(mrJob.toString(), record);
            // The guard keeps the result's string form from being built when debug is off.
            if (log.isDebugEnabled()) {
                log.debug("Mapper result " + nResults + ": " + mapResult);
            }
            if (redResult != null) {
                redResult.merge(mapResult);
            } else {
                redResult = mapResult;
            }
            ++nResults;
        }
        // finish() runs at the end of each call, after all its records are merged, and only when
        // the result implements Finishable.
        if (redResult instanceof Finishable) {
            ((Finishable) redResult).finish();
        }
        log.debug("Number of mappers = " + nResults);
    }
}
