/*
 * Merges the scoring pass's serialized results in two stages. mergeMapperResults folds the
 * mappers' records into reducerResult, and getReduceResults hands that on under the
 * LinearReducerResults key. mergeReducerResults then folds the reducers' records into
 * finalizerResult, which getFinalizerResult returns. The two stages keep separate accumulators and
 * share mergeAll.
 */
package com.qualara.ac.linear.scoring;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

/**
 * Reducer and finalizer of the scoring data pass: merges the mappers' scoring results (residual
 * sums, Cook's distances, plots, scedasticity) into one.
 */
public class ScoringDPReducer implements Reducer, Finalizer {

    private ScoringDPResult reducerResult;

    private ScoringDPResult finalizerResult;

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        // nothing to do
    }

    @Override
    public void mergeMapperResults(RecordIterator recordIterator) {
        // This can be called more than once; each call keeps merging into the same accumulator
        // rather than starting over.
        reducerResult = mergeAll(reducerResult, recordIterator);
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        // When no mapper result arrived, an empty result is sent so the next stage still gets a
        // value.
        if (reducerResult == null) {
            reducerResult = new ScoringDPResult();
        }
        return LinearUtils.createResults("LinearReducerResults", reducerResult);
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        // nothing to do
    }

    @Override
    public void mergeReducerResults(RecordIterator recordIterator) {
        finalizerResult = mergeAll(finalizerResult, recordIterator);
    }

    @Override
    public ACSerializable getFinalizerResult() {
        // This is the same fallback as the reducer's: when no records were read, an empty result
        // stands for the pass.
        if (finalizerResult == null) {
            finalizerResult = new ScoringDPResult();
        }
        return finalizerResult;
    }

    /**
     * Merges every result the iterator holds into the accumulator; the first result read becomes
     * the accumulator when there is none yet.
     */
    private ScoringDPResult mergeAll(ScoringDPResult accumulator, RecordIterator recordIterator) {
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordIterator);
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            ScoringDPResult result = ACSerializationUtils.readObject(ScoringDPResult.class, record);
            // The first result read becomes the accumulator itself, so later merges change that
            // object in place.
            if (accumulator == null) {
                accumulator = result;
            } else {
                accumulator.merge(result);
            }
        }
        return accumulator;
    }
}
