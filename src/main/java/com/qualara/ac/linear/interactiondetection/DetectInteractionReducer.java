/*
 * Merges DetectInteractionResult records in two stages. The reducer folds mapper outputs into one
 * result, and the finalizer folds reducer outputs the same way. Each stage filters out custom
 * records through RecordChannelHelper, deserializes each remaining record, and combines it with
 * the running result through mergeDetectInteractionResult. Neither init method uses its
 * parameters, variable list or shared data.
 */
package com.qualara.ac.linear.interactiondetection;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.accumstats.InteractCovarFactorForContTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

public class DetectInteractionReducer implements Reducer, Finalizer {

    /**
     * Running merge of mapper results. It stays null until the first record arrives, and
     * getReduceResults passes that null on if none arrive.
     */
    private DetectInteractionResult reducerResult = null;
    private DetectInteractionResult finalizerResult = null;

    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
    }

    public void mergeMapperResults(RecordIterator iterator) {
        DetectInteractionResult mapResult;
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        while(newIterator.hasNext()) {
        	Record record = (Record) newIterator.next();

        	mapResult = ACSerializationUtils.readObject(DetectInteractionResult.class, record);

            // The first result is adopted as is, and later merges modify whichever result absorbs
            // the other.
            if (reducerResult == null) {
                reducerResult = mapResult;
            } else {
                reducerResult = mergeDetectInteractionResult (reducerResult, mapResult);
            }
        }
    }

    public Map<String, ACSerializable> getReduceResults() {
        // Results are keyed by a fixed name rather than by a task id.
        return LinearUtils.createResults("LinearReducerResults", reducerResult);
    }

    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
    }

    public void mergeReducerResults(RecordIterator reducerResults) {
        DetectInteractionResult redResult;
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResults);
        while(newIterator.hasNext()) {
        	 Record record =(Record) newIterator.next();

            redResult = ACSerializationUtils.readObject(DetectInteractionResult.class, record);

            if (finalizerResult == null) {
                finalizerResult = redResult;
            } else {
                finalizerResult = mergeDetectInteractionResult (finalizerResult, redResult);
            }
        }
    }

    /**
     * Returns null when no reducer result was received.
     */
    public ACSerializable getFinalizerResult() {
        return finalizerResult;
    }

    /**
     * Decides which result absorbs the other. If both have non-empty covariate lists and res2's
     * first covariate accumulator has the larger total target mean, res2 absorbs res1 (for
     * example, means of 2.0 and 3.5). In every other case, including null lists, res1 absorbs
     * res2. The absorbing result is changed in place and returned.
     */
    private DetectInteractionResult mergeDetectInteractionResult(DetectInteractionResult res1,
            DetectInteractionResult res2) {
        if (res1.getCovariateFactorInter() != null && res2.getCovariateFactorInter() != null &&
                res1.getCovariateFactorInter().size() > 0 && res2.getCovariateFactorInter().size() > 0 &&
                ((InteractCovarFactorForContTarget) res1.getCovariateFactorInter().get(0)).getTotalTargetMean() <
                        ((InteractCovarFactorForContTarget) res2.getCovariateFactorInter().get(0)).getTotalTargetMean()) {
            res2.merge(res1);
            return res2;
        } else {
            res1.merge(res2);
            return res1;
        }
    }
}
