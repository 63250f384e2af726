/*
 * Runs the map step of the time-field range computation as a framework component. setInputData
 * reads serialized shared state from the channel named mapSharedDataChannel. From any other
 * channel it takes the record iterator, data model and variable list. A mapper made by
 * StemdpMapReduceFactory for the COMPUTE_TIME_FIELD_RANGE job is initialised with these, processes
 * the records, and leaves its result map in mapResults. getRecordChannels then hands that map out
 * as one channel named mapResultsChannel. init must precede setInputData, because it stores the
 * parameters and sets the Initialized state that setInputData requires.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper for range of time field
 */
public class RangeTimeFieldMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass{
    private static final Logger log = LogManager.getLogger(RangeTimeFieldMapComponent.class);
    /**
     * Goes from Loaded to Initialized in init, Running while input is processed, and Finished or
     * Failed afterwards; setInputData acts only in Initialized, so it runs at most once per init.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0.0f;
    private MutableParameters parameters;
    /**
     * Set only after the mapper has processed every record; until then, getRecordChannels wraps
     * null.
     */
    private Map<String, ACSerializable> mapResults;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("stemdp", "range_time_mapper", "Mapper component for RANGE computation",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(final ComponentContext context, final Parameters param) {
        // This parameter copy is used twice below: for the variable list and for initMapper.
        this.parameters = new MutableParameters(param);
        state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {
        // leave off empty for this implementation
    }

    @Override
    public void setInputContainers(final TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> inputData) {
        // it should only start processing when all configurations are done.
        if (this.state == ACConstants.State.Initialized) {
            this.state = ACConstants.State.Running;
            try {
                // get data
                DataInput sharedData = null;
                RecordIterator recordIter = null;
                final Traversable<RecordChannel> recordChannels = AFUtils
                        .filterOutCustomRecordChannels(inputData);
                DataModel dataModel = null;
                VarList varList = null;
                // recordIter is taken only from the data channel, so the mapper reads the data
                // records whatever the order of the channels.
                while (recordChannels.hasNext()) {
                    RecordChannel recordChannel = recordChannels.next();
                    String name = recordChannel.getName();
                    if ("mapSharedDataChannel".equals(name)) {
                        // Only the first record of the shared channel is consumed and converted
                        // into the DataInput passed to initMapper; without that channel the mapper
                        // receives null.
                        sharedData = ACSerializationUtils.createDataInput(recordChannel.getRecordIterator().next());

                    } else {
                        recordIter = recordChannel.getRecordIterator();
                        dataModel = recordChannel.getDataModel();
                        // Built from the same data model as the records, combined with the init
                        // parameters.
                        varList = VarListHelper.createVarList(dataModel, this.parameters);
                    }
                }

                // Progress is 0.1 after the channel scan, and remains 0.1 if the mapper fails; a
                // failure during the scan leaves it at 0.
                this.progress = 0.1f;
                // A channel set without a data channel returns here, leaving the state at Running
                // and mapResults null.
                if (recordIter == null) {
                    return;
                }

                StemdpMapReduceFactory factory = new StemdpMapReduceFactory();
                // The data model is set on the factory before createMapper is called, and it is
                // the same model varList was built from.
                factory.setDataModel(dataModel);
                Mapper mapper = factory.createMapper(MapReduceJob.COMPUTE_TIME_FIELD_RANGE.toString());
                // Parameters, variable list and shared state reach the mapper here, before
                // processRecords reads any record.
                mapper.initMapper(this.parameters, varList, sharedData);
                mapper.processRecords(recordIter);
                // The result map is taken only after processRecords has run through the iterator.
                this.mapResults = mapper.getMapperResults();
            } catch (final ACException e) {
                // An ACException is logged and rethrown as is after marking Failed; other
                // exceptions are wrapped into an ACException with UNKNOWN_ERROR.
                this.state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (final Exception e) {
                this.state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // Only a completed mapper run reaches this; progress is not reset in either catch
            // block.
            this.progress = 1.0f;
            this.state = ACConstants.State.Finished;
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * progress of Execution
     */
    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // A fresh single-use traversable per call: the first next clears hasNext and wraps the
        // current mapResults, so a call before the run completes hands out a null map.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public RecordChannel next() {
                this.hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel",
                        RangeTimeFieldMapComponent.this.mapResults);
            }
        };
    }

}
