/*
 * Computes the mapper half of the range job. setInputData scans the non-custom input channels,
 * reads one record from "mapSharedDataChannel" as shared data, and uses the other channel as the
 * record source. It builds a COMPUTE_RANGE mapper through StemdpMapReduceFactory, feeds it every
 * record and keeps the mapper's result map. getRecordChannels then exposes that map as a single
 * custom channel named "mapResultsChannel". init must move state to Initialized first; otherwise
 * setInputData does nothing, and a repeated call is ignored too.
 */
package com.qualara.ac.stemdp.stemdp.range;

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

public class RangeMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {

    private static final Logger log = Logger.getLogger(RangeMapComponent.class);

    /**
     * Lifecycle gate: Loaded until init, then Running during setInputData, ending as Finished or
     * Failed, or left Running when no data channel exists.
     */
    private ACConstants.State state = ACConstants.State.Loaded;

    /**
     * Set to .1 once the channels are scanned and to 1 on success; a failure leaves whatever value
     * was last set.
     */
    private float progress = 0;

    private MutableParameters parameters;
    /**
     * Null until the mapper has run; getRecordChannels reads it as it stands, so asking for
     * channels earlier yields a channel built over null.
     */
    private Map<String, ACSerializable> mapResults;

    public RangeMapComponent() {

    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(
            "stemdp",
            "range_mapper",
            "Mapper component for RANGE computation",
            SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters params) {
        // Kept for building the VarList and initialising the mapper in setInputData.
        this.parameters = new MutableParameters(params);
        this.state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(final TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> inputData) {
        // Only the first call after init runs; any other state returns at once.
        if (this.state != ACConstants.State.Initialized) {
            return;
        }
        this.state = ACConstants.State.Running;

        try {
            DataInput sharedData = null;
            VarList varList = null;
            DataModel dataModel = null;
            RecordIterator recordIter = null;
            // Only deal with non-custom record channels;
            Traversable<RecordChannel> recordChannels = AFUtils.filterOutCustomRecordChannels(inputData);
            while (recordChannels.hasNext()) {
                RecordChannel recordChannel = recordChannels.next();
                String name = recordChannel.getName();
                if ("mapSharedDataChannel".equals(name)) {
                    // Only the first record of the shared-data channel is read and turned into a
                    // DataInput for the mapper.
                    sharedData = ACSerializationUtils.createDataInput((Record)recordChannel.getRecordIterator().next());
                    continue;
                }
                else {
                    // Each further data channel overwrites these three, so with several channels
                    // the last one scanned is the one mapped.
                    recordIter = recordChannel.getRecordIterator();
                    dataModel = recordChannel.getDataModel();
                    varList = VarListHelper.createVarList(dataModel, parameters);
                }

            }
            this.progress = .1f;

            // With no data channel there is nothing to map; state stays Running and mapResults
            // stays null.
            if (recordIter == null) {
                return;
            }

            StemdpMapReduceFactory factory = new StemdpMapReduceFactory();
            factory.setDataModel(dataModel);
            Mapper mapper = factory.createMapper(MapReduceJob.COMPUTE_RANGE.toString());
            // sharedData stays null when no "mapSharedDataChannel" was present; varList comes from
            // the same data model the factory was given.
            mapper.initMapper(parameters, varList, sharedData);
            mapper.processRecords(recordIter);

            // Replaced, not merged, so this field holds only this pass's output.
            mapResults = mapper.getMapperResults();

        } catch (ACException e) {
            // ACExceptions are logged and rethrown unchanged; any other exception is wrapped below
            // as UNKNOWN_ERROR, and both paths mark the component Failed.
            this.state = ACConstants.State.Failed;
            log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            this.state = ACConstants.State.Failed;
            log.error("Set input data error: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
        // Reached only after a successful mapping; the early return above skips it.
        this.progress = 1;
        this.state = ACConstants.State.Finished;
    }

    @Override
    public void cancel() {
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // One-shot traversable: hasNext is true until next is called once, so consumers see
        // exactly one channel.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public RecordChannel next() {
                this.hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                    "mapResultsChannel",
                    mapResults
                );
            }
        };
    }
}
