/*
 * Chooses mapper and reducer implementations for each map-reduce job kind and turns serialized
 * records back into result objects. On the map side, createMapOutput builds a mapper with
 * createMapper, feeds it the data and wraps the mapper's named results in a single record channel.
 * createMapResultObject and createReduceResultObject go the other way, each deserializing one
 * record from an iterator into the class that matches the job.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPReduceResult;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFMapReduceFactory {

    private static final Logger log = LogManager.getLogger(PDFMapReduceFactory.class);

    public static Reducer createReducer(MapReduceJob mrJob) {
        // Only ESTIMATION and POST_ESTIMATION get the plain reducer; every other job type,
        // including DATA_PREP, gets the big-data reducer.
        if (mrJob == MapReduceJob.ESTIMATION || mrJob == MapReduceJob.POST_ESTIMATION) {
            return new PDFReducer();
        } else {
            return new PDFReducerBigData();
        }
    }

    public static Mapper createMapper(MapReduceJob mrJob, PDFSettings settings) {
        // The six big-data job types share one mapper class that is told which job it runs;
        // ESTIMATION, POST_ESTIMATION and any other value reach PDFMapper.
        switch (mrJob) {
            case BIG_DATA_INIT_VALUES:
            case BIG_DATA_ESTIMATION:
            case BIG_DATA_GROUP_COMP_INIT:
            case BIG_DATA_GROUP_COMP_ESTIMATION:
            case BIG_DATA_GOODNESS_INIT:
            case BIG_DATA_GOODNESS_ESTIMATION:
                return new PDFMapperBigData(mrJob);
            case ESTIMATION:
            case POST_ESTIMATION:
            default:
                return new PDFMapper();
        }
    }

    public static PDFMapResultBigData createMapResultObject(RecordIterator iterator) {
        PDFMapResultBigData mapRes = null;
        Record keyedRecord = null;
        // Reads only the first record, without checking hasNext, so the caller must pass an
        // iterator holding at least one record; a record that does not deserialize to the
        // requested class yields null and raises a serialization error.
        keyedRecord = (Record) iterator.next();
        mapRes = ACSerializationUtils.readObject(PDFMapResultBigData.class, keyedRecord);
        if (mapRes == null) {
            log.error("PDFReducerBigData: record is not OPAQUE, can't create mapper result.");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return mapRes;
    }

    public static ACSerializable createReduceResultObject(
            MapReduceJob mrJob, RecordIterator iterator, PDFSettings settings) {
        Class<? extends ACSerializable> redClass = null;
        // The job type fixes the class the record is read as: the two big-data phases listed reuse
        // the map result class, DATA_PREP uses the data-preparation result, and both estimation
        // phases use PDFReduceResult.
        switch (mrJob) {
            case BIG_DATA_INIT_VALUES:
            case BIG_DATA_ESTIMATION:
                redClass = PDFMapResultBigData.class;
                break;
            case DATA_PREP:
                redClass = DPReduceResult.class;
                break;
            case ESTIMATION:
                redClass = PDFReduceResult.class;
                break;
            case POST_ESTIMATION:
                redClass = PDFReduceResult.class;
                break;
        }
        ACSerializable redRes = null;
        Record keyedRecord = (Record) iterator.next();
        redRes = ACSerializationUtils.readObject(redClass, keyedRecord);
        if (redRes == null) {
            log.error("PDFMapReduceFactory: record is not OPAQUE, can't create reducer result.");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return redRes;
    }

    public static Traversable<? extends RecordChannel> createMapOutput(
            RecordIterator dataIter, Parameters parameters, PDFSettings settings, VarList varList, DataInput sharedData, MapReduceJob jobType) {
        Map<String, ACSerializable> results = null;
        // The mapper runs only when shared data is present and at least one record exists;
        // otherwise an empty result map is emitted, so downstream still receives one channel.
        if (sharedData != null && dataIter != null && dataIter.hasNext()) {
            Mapper mapper = createMapper(jobType, settings);
            mapper.initMapper(parameters, varList, sharedData);
            mapper.processRecords(dataIter);
            results = mapper.getMapperResults();
        } else {
            results = new HashMap<>();
        }
        final Map<String, ACSerializable> mapResults = results;
        // The traversable yields exactly one channel: the first call to next clears hasNext, and
        // that channel carries every named mapper result under the name mapResultsChannel.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapResults);
            }
        };
    }
}
