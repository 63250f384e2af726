/*
 * Reduce and finalize steps of the preparation pass, merging serialized PrepareResult objects
 * first from the mappers and then from the reducers. In each stage the first record read becomes
 * the accumulator, and later ones are merged into it. When no record arrives, an empty
 * PrepareResult is built from the settings. Those settings exist only if initReducer got shared
 * data or initFinalizer got a VarList.
 */
package com.qualara.ac.linear.prepare;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.correlationmatrix.CorrMatState;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

public class PrepareReducer implements Reducer, Finalizer {

    private PrepareResult reducerResult;
    private PrepareResult finalizerResult;
    private LinearSettings settings;

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        // Fallback when no mapper results arrived; if settings are null as well, reducerResult
        // stays null and null is passed to createResults.
        if (reducerResult == null && settings != null) {
            reducerResult = new PrepareResult(settings);
        }
        return LinearUtils.createResults("LinearReducerResults", reducerResult);
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        if (sharedData != null) {
            // Shared data is read as a CorrMatState, and its VarList, not the argument, is used to
            // parse the settings.
            final CorrMatState theState = LinearUtils.readObject(CorrMatState.class, sharedData);
            settings = new LinearSettings();
            settings.parseParameters(parameters, theState.getVarList());
        }
    }


    @Override
    public void mergeMapperResults(RecordIterator iterator) {

        // Custom record chunks are filtered out so that each remaining record can be deserialized
        // as a PrepareResult.
        final RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);

        while (newIterator.hasNext()) {
            final Record record = (Record) newIterator.next();
            final PrepareResult mapResult = ACSerializationUtils.readObject(PrepareResult.class, record);
            // The first result is adopted directly instead of being merged into an empty one, so
            // this path needs no settings.
            if (reducerResult == null) {
                reducerResult = mapResult;
                continue;
            }
            reducerResult.merge(mapResult);
        }

    }

    @Override
    public ACSerializable getFinalizerResult() {
        // Fallback when mergeReducerResults saw no records; settings may be null here if
        // initFinalizer received a null VarList.
        if (finalizerResult == null) {
            finalizerResult = new PrepareResult(settings);
        }
        return finalizerResult;
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        // The finalizer parses its settings from its own VarList argument rather than from shared
        // data.
        if (varList != null) {
            settings = new LinearSettings();
            settings.parseParameters(parameters, varList);
        }
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {

        final RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);

        while (newIterator.hasNext()) {
            final Record record = (Record) newIterator.next();
            final PrepareResult redResult = ACSerializationUtils.readObject(PrepareResult.class, record);

            // Same adopt-first-then-merge pattern as in mergeMapperResults, applied to the
            // reducers' results.
            if (finalizerResult == null) {
                finalizerResult = redResult;
                continue;
            }
            finalizerResult.merge(redResult);
        }

    }
}
