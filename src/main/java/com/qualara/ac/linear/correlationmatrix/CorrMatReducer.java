package com.qualara.ac.linear.correlationmatrix;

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
 * Reducer for the algorithm - calculating Cross-Products Matrix
 * and other correlation matrix related statistics for all predictor variables.
 */
public class CorrMatReducer implements Reducer, Finalizer {
    
    /**
     * Object of `CorrMatResult` to collect reduced results as Reducer.
     */
    private CorrMatResult reducerResult;
    
    /**
     * Object of `CorrMatResult` to collect reduced results as Finalizer.
     */
    private CorrMatResult finalizerResult;
    
    /**
     * Get the data collected in reducer.
     *
     * @return the reduced results keyed by "LinearReducerResults"
     */
    @Override
    public Map<String, ACSerializable> getReduceResults() {
        // An empty result is returned when no mapper output arrived, so downstream always gets an
        // object.
        if (reducerResult == null) {
            reducerResult = new CorrMatResult();
        }
        return LinearUtils.createResults("LinearReducerResults", reducerResult);
    }
    
    /**
     * Nothing to initialize for the Reducer.
     *
     * @param parameters Analysis parameters
     * @param varList  Variable list for the variables that name match the Source channel
     * @param sharedData Data in bytes on Shared channel
     */
    @Override
    public void initReducer(Parameters parameters, VarList varList,
                            DataInput sharedData) {
        // nothing to do
    }
    
    /**
     * Reducer collects data from Mappers.
     *
     * @param recordIterator The map results collected in RecordIterator
     */
    @Override
    public void mergeMapperResults(RecordIterator recordIterator) {
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordIterator);
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            CorrMatResult mapResult = ACSerializationUtils.readObject(CorrMatResult.class, record);
            if (reducerResult == null) {
                // The first mapper result is taken as the accumulator itself, without a copy, and
                // later results are merged into it.
                reducerResult = mapResult;
            } else {
                reducerResult = mergeCorrMatResult(reducerResult, mapResult);
            }
            
        }
    }
    
    /**
     * Get the fianlizer results. In Finalizer, if the algorithm is collecting finalizer results,
     * they should be returned by this method for output.
     *
     * @return the merged result of the Finalizer
     */
    @Override
    public ACSerializable getFinalizerResult() {
        // An empty result stands in when no reducer output arrived.
        if (finalizerResult == null) {
            finalizerResult = new CorrMatResult();
        }
        return finalizerResult;
    }
    
    /**
     * Nothing to initialize for the Finalizer.
     *
     * @param parameters Analysis parameters
     * @param varList  Variable list for the variables that name match the Source channel
     * @param sharedData Data in bytes on Shared channel
     */
    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
        
    }
    
    /**
     * Finalizer needs to merge all the Reducer results.
     *
     * @param recordIterator Results calculated in Reducer(s)
     */
    @Override
    public void mergeReducerResults(RecordIterator recordIterator) {
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordIterator);
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            CorrMatResult redResult = ACSerializationUtils.readObject(CorrMatResult.class, record);
            if (finalizerResult == null) {
                finalizerResult = redResult;
            } else {
                finalizerResult = mergeCorrMatResult(finalizerResult, redResult);
            }
        }
    }
    
   /**
    * Merge two CorrMatResult objects to make a single one.
    * The direction of the merge is chosen by comparing the training means
    * so that the order of the inputs does not matter.
    * 
    * @param res1 CorrMatResult to merge with.
    * @param res2 CorrMatResult to merge with.
    * @return the merged result.
    */
    private CorrMatResult mergeCorrMatResult(CorrMatResult res1, CorrMatResult res2) {
        // When either side lacks training cross-products or means, res1 absorbs res2 without
        // ordering.
        if (res1.getTrainXProducts() == null || res2.getTrainXProducts() == null
            || res1.getTrainXProducts().getMeans() == null || res2.getTrainXProducts().getMeans() == null) {
            res1.merge(res2);
            return res1;
        }

        // The larger second training mean becomes the receiving side, so merging A with B and B
        // with A picks the same receiver.
        if (res1.getTrainXProducts().getMeans().length > 1 && res2.getTrainXProducts().getMeans().length > 1
                && res1.getTrainXProducts().getMeans()[1] < res2.getTrainXProducts().getMeans()[1]) {
            // merge changes the receiver in place, and the returned object replaces the
            // accumulator.
            res2.merge(res1);
            return res2;
        } else if(res1.getTrainXProducts().getMeans().length > 0 && res2.getTrainXProducts().getMeans().length > 0
                && res1.getTrainXProducts().getMeans()[0] < res2.getTrainXProducts().getMeans()[0]) {
            res2.merge(res1);
            return res2;
        } else {
            res1.merge(res2);
            return res1;
        }
    }
}
