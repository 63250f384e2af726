/*
 * Combines serialized initial-value large-p regression results into one
 * InitialValueLargePMRResult, serving both as a reducer over mapper output and as a finalizer over
 * reducer output. Each init method parses settings when a variable list is given, and builds a
 * starting result from the shared data when that is present. The merge methods then read each
 * record and merge it into the accumulated result. Both result getters fall back to an empty
 * result when nothing was built or merged.
 */
package com.qualara.ac.linear.initialvalue;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

/**
 * Reducer for initial value large-p linear regression.
 */
public class InitialValueLargePReducer implements Reducer, Finalizer {

    /**
     * Accumulator shared by the reducer and finalizer paths; it is null until init receives shared
     * data or the first record is merged.
     */
    private InitialValueLargePMRResult initLPResult;
    /**
     * Set only when a variable list is supplied; otherwise it stays null and is passed as null to
     * the result constructor.
     */
    private LinearSettings settings;

    /**
     * Constructor.
     */
    public InitialValueLargePReducer() {
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        // An empty result is sent when nothing was merged, so downstream stages always get an
        // object.
        createEmptyInitialValue();
        return LinearUtils.createResults("LinearReducerResults", initLPResult);
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        if (varList != null) {
            this.settings = new LinearSettings();
            this.settings.parseParameters(parameters, varList);
        }

        if (sharedData != null) {
            // The reducer path decodes the shared data into InitialValueSharedData first, while
            // the finalizer path hands the raw stream straight to the result constructor.
            InitialValueSharedData theState = LinearUtils.readObject(InitialValueSharedData.class, sharedData);
            this.initLPResult = new InitialValueLargePMRResult(this.settings, varList, theState);
        }
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        // Multi-chunk custom records are filtered out first, and every remaining item is cast to
        // Record before it is merged.
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            mergeResult(record);
        }
    }

    @Override
    public ACSerializable getFinalizerResult() {
        createEmptyInitialValue();
        // Returns the live accumulator itself rather than a separate object.
        return initLPResult;
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        if (varList != null) {
            this.settings = new LinearSettings();
            this.settings.parseParameters(parameters, varList);
        }

        if (sharedData != null) {
            // Result object
            this.initLPResult = new InitialValueLargePMRResult(this.settings, varList, sharedData);
        }
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        // Reducer outputs go through the same filtering and mergeResult path as mapper outputs.
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            mergeResult(record);
        }
    }

    /**
     * Create an empty initial value, if it's null.
     */
    private void createEmptyInitialValue() {
        if (this.initLPResult == null) {
            this.initLPResult = new InitialValueLargePMRResult();
        }
    }

    /**
     * Merge the mapper result.
     *
     * @param record
     *               the serialized result record.
     */
    private void mergeResult(Record record) {
        InitialValueLargePMRResult result = ACSerializationUtils.readObject(InitialValueLargePMRResult.class, record);
        // When init has already built a result from shared data, even the first record is merged
        // into that result.
        if (this.initLPResult == null) {
            // The first deserialized result is kept as is, not merged into a fresh one, so its
            // merge count is carried forward unchanged.
            this.initLPResult = result;
        } else {
            this.initLPResult.merge(result);
        }
    }

}
