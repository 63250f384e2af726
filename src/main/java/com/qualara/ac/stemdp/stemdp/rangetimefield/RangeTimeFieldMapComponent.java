/*
 * Computes the map side of the time-field range job. Before setInputData does any work, init must
 * run to store the parameters and set the Initialized state. setInputData then scans the input
 * channels, taking optional shared data from a channel named "mapSharedDataChannel" and the
 * records from a data channel. It builds a mapper for COMPUTE_TIME_FIELD_RANGE from
 * StemdpMapReduceFactory, runs it over those records and keeps its results in mapResults.
 * getRecordChannels then hands those results on as one custom channel named "mapResultsChannel".
 * Progress goes from 0 to 0.1 after the channel scan and to 1 on success.
 */
package com.qualara.ac.stemdp.stemdp.rangetimefield;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.stemdp.stemdp.base.MapReduceJob;
import com.qualara.ac.stemdp.stemdp.base.StemdpMapReduceFactory;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 *  Mapper for STEM DP
 */
public class RangeTimeFieldMapComponent
        implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {

    private static final Logger log = Logger.getLogger(RangeTimeFieldMapComponent.class);
    /**
     * Moves Loaded, then Initialized, then Running, then Finished or Failed, so setInputData does
     * its work at most once after init.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0f;
    /**
     * Set by init and used in setInputData both to build the VarList and to initialise the mapper.
     */
    private MutableParameters parameters;
    /**
     * Filled by setInputData from the mapper and read by getRecordChannels, so it holds data only
     * after a successful run.
     */
    private Map<String, ACSerializable> mapResults;

    @Override
    public ComponentDescriptor getDescriptor() {
        // The module id "stemdp" and component id "range_time_mapper" are the ids the plans in
        // this package use for their map stream.
        return new ACComponentDescriptor(
                "stemdp",
                "range_time_mapper",
                "Mapper component for RANGE computation",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters params) {
        parameters = new MutableParameters(params);
        state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // A call before init, or any repeat call after the first run, falls through without doing
        // anything.
        if (state == ACConstants.State.Initialized) {
            state = ACConstants.State.Running;
            try {
                DataInput sharedData = null;
                RecordIterator recordIter = null;

                // Custom record channels are removed first, so only the shared-data channel and
                // the data channels are scanned below.
                Traversable<RecordChannel> recordChannels = AFUtils.filterOutCustomRecordChannels(inputData);
                DataModel dataModel = null;
                VarList varList = null;

                while (recordChannels.hasNext()) {
                    RecordChannel recordChannel = recordChannels.next();
                    String name = recordChannel.getName();
                    // recordIter is taken only from a data channel, so the mapper processes the
                    // data records whatever the order of the channels.
                    if ("mapSharedDataChannel".equals(name)) {
                        // Only the first record of the shared channel is read and turned into a
                        // DataInput; if no such channel exists, sharedData stays null when it is
                        // passed to initMapper.
                        sharedData = ACSerializationUtils.createDataInput(
                                (Record) recordChannel.getRecordIterator().next());
                    }
                    else {
                        // With several data channels, each one overwrites the iterator, data model
                        // and VarList, so the last one scanned is the one that gets mapped.
                        recordIter = recordChannel.getRecordIterator();
                        dataModel = recordChannel.getDataModel();
                        varList = VarListHelper.createVarList(dataModel, parameters);
                    }
                }
                progress = .1f;

                // With no data channel, nothing is mapped, mapResults stays null and the
                // state is left at Running rather than Finished.
                if (recordIter == null) {
                    return;
                }
                // The factory is given the data model before the mapper is created from the job
                // name.
                StemdpMapReduceFactory factory = new StemdpMapReduceFactory();
                factory.setDataModel(dataModel);
                Mapper mapper = factory.createMapper(MapReduceJob.COMPUTE_TIME_FIELD_RANGE.toString());
                // The steps run in order: initialise with parameters, variables and shared data,
                // then consume every record, then collect the results.
                mapper.initMapper(parameters, varList, sharedData);
                mapper.processRecords(recordIter);
                mapResults = mapper.getMapperResults();

            }
            catch (ACException e) {
                // An ACException is logged with its stack trace and rethrown as it is; the state
                // becomes Failed, and progress stays at its last value.
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            }
            catch (Exception e) {
                // Any other exception is wrapped in an ACException with UNKNOWN_ERROR after the
                // state is set to Failed.
                state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // This point is reached only when a data channel was mapped without an exception.
            progress = 1f;
            state = ACConstants.State.Finished;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // A one-shot Traversable: the first next() clears hasNext, so callers see exactly one
        // channel. That channel is built when next() is called, from whatever mapResults holds at
        // that moment.
        return new Traversable() {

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
