/*
 * Runs the map side of a TwoStep job. initMapper builds the job-specific result from the factory,
 * initializes it, and picks the output key and the feature columns. processRecords feeds that
 * result records encoded on those columns, and getMapperResults wraps it under the key. initMapper
 * must run first, because both other methods use the result, and processRecords also uses the
 * stored varList and featuresIndex.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.IteratorUpdatableResult;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedFeaturesRecordIterator;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.ac.cluster.twostep.base.TwoStepUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Mapper of twosteping modeling
 *
 */
public class TwoStepMapper implements Mapper {

    private static final Logger log = LogManager.getLogger(TwoStepMapper.class);

    private VarList varList;

    private MapReduceJob mrJob;

    /**
     * Output key. initMapper replaces it with the result's own key or with the task id.
     */
    private String key = "";

    private IteratorUpdatableResult mapResult;

    /**
     * Variable positions handed to the encoding iterator.
     */
    private int[] featuresIndex;

    public TwoStepMapper(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        // The result's string form is built only when debug logging is on.
        log.debug("getMapperResults" + (log.isDebugEnabled() ? ": " + mapResult : ""));
        return ACMapReduceUtils.createResults(key, mapResult);
    }

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        mapResult = new TwoStepMapReduceFactory().createMRResult(mrJob.toString());
        mapResult.init(parameters, varList, sharedData);
        // A result that implements KeyProducer supplies its own key; otherwise the task id from
        // the parameters is used.
        key = (mapResult instanceof KeyProducer) ? ((KeyProducer) mapResult).getKey() : TwoStepUtils.getTaskId(parameters);
        // Likewise, a FeaturesProducer chooses the feature columns; otherwise all input variables
        // of varList are used.
        featuresIndex = (mapResult instanceof FeaturesProducer) ? ((FeaturesProducer) mapResult).getFeaturesIndex() : ACUtils.toArray(varList
                .indexesOfInputs());
        log.debug("key: " + key);
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        EncodedFeaturesRecordIterator encodedRecordIterator = new EncodedFeaturesRecordIterator(recordIterator, varList, featuresIndex);
        // Each call feeds the same result object that initMapper created.
        mapResult.updateForIterator(encodedRecordIterator);
    }
}
