/*
 * Runs the STC mapper step inside the analytic framework. init reads the jobType parameter;
 * setInputData collects the shared-data and instruction channels, decodes the shared data and runs
 * the mapper; the channel getters then hand the results downstream. Only the ESTIMATION job type
 * does work here, and that work goes to an EstimationMapper, which receives the context, the
 * parameters, the decoded EstimationSharedData and the instruction channel. init must come before
 * setInputData, and setInputData before the output getters, because those getters read jobType and
 * the mapper that setInputData builds. As setInputData proceeds, state moves through Loaded,
 * Initialized, Running, Finished or Failed.
 */
package com.qualara.ac.stc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stc.base.MapReduceJob;
import com.qualara.ac.stc.estimation.EstimationMapper;
import com.qualara.ac.stc.estimation.EstimationSharedData;
import com.qualara.ac.stc.settings.STCSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * MapReduce mapper component of STC
 *
 */
public class STCTaskParallelMapComponent implements AnalyticComponent, RecordProducer, ContainerProducer, Progressable {

    private Parameters parameters;
    private static final Logger log = LogManager.getLogger(STCTaskParallelMapComponent.class);
    private float progress = 0;
    /**
     * Defaults to PREPARE until init replaces it with the value of the jobType parameter.
     */
    private MapReduceJob jobType = MapReduceJob.PREPARE; // Get it from parameter
    protected RecordChannel recordChannel;

    /**
     * Becomes Initialized once any input channel is seen, and setInputData runs the mapper only
     * from that state.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private ComponentContext context;

    private EstimationMapper estMapper;

    private RecordChannel instructionRecordChannel;

    /**
     * Serialized results for job types other than ESTIMATION. While this is null, those types
     * produce no record channel.
     */
    private Map<String, ACSerializable> mapperResult = null;

    @Override
    public void cancel() {

    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.debug("Enter getRecordChannels");
        return new Traversable<RecordChannel>() {
            // Yields at most one channel, because next clears the flag after its first call.
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                // For any type but ESTIMATION with no results the traversal is empty. ESTIMATION
                // yields the mapper's channel once.
                if ((jobType != MapReduceJob.ESTIMATION) && mapperResult == null)
                    hasNext = false;

                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                RecordChannel result = null;
                // ESTIMATION hands over the channel of the mapper built in runMapper. Other types
                // get mapperResult wrapped by RecordChannelHelper in a channel named
                // mapResultsChannel.
                if (jobType == MapReduceJob.ESTIMATION)
                    result = estMapper.getRecordChannel();
                else
                    result = RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel",
                            mapperResult);

                return result;
            }
        };
    }

    @Override
    public ContainerChannel getContainerChannel() {
        log.debug("Enter getContainerChannel");
        // Other job types get a channel whose iterator is empty from the start, so downstream
        // receives no containers.
        if (jobType == MapReduceJob.ESTIMATION)
            return estMapper.getContainerChannel();

        return new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    @Override
                    public boolean hasNext() {
                        return false;
                    }

                    @Override
                    public ReadableContainer next() {
                        return null;
                    }

                    public float getProgress() {
                        return 0;
                    }

                };
            }

            @Override
            public String getName() {
                return "estimationMapperOutputContainerChannel";
            }
        };
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        log.debug("Enter getDescriptor");
        return new ACComponentDescriptor("stc", "stc_parallel_mapper", "mapper component of spatial temporal cluster", STCSupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        log.debug("Enter init");
        this.context = context;
        // Keeps a new Parameters built from the given one.
        this.parameters = new Parameters(parameters);
        // Expects jobType to hold a string value, whose text selects the MapReduceJob through
        // fromString.
        StringParamValue value = (StringParamValue) this.parameters.getParameter("jobType").getValue();
        String jobTypeStr = value.getValue();
        this.jobType = MapReduceJob.fromString(jobTypeStr);
        // runMapper creates a new EstimationMapper and replaces the one made here before any
        // records are processed.
        if (jobType == MapReduceJob.ESTIMATION)
            estMapper = new EstimationMapper();
        log.debug("init end");
    }

    @Override
    public void release() {

    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("Enter setInputData");
        try {
            // After AFUtils drops the custom record channels, the rest are matched by name, and
            // channels with other names are read past without use.
            Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
            // A single shared-data object is filled from mapSharedDataChannel if that channel
            // arrives. Without it, the mapper runs on a freshly constructed EstimationSharedData.
            EstimationSharedData sharedData = new EstimationSharedData();

            while (iter.hasNext()) {
                this.recordChannel = iter.next();
                String name = this.recordChannel.getName();
                log.debug("Current channel name: " + name);

                RecordChannel shareDataRecordChannel = null;
                if (name.equals("mapSharedDataChannel")) {
                    shareDataRecordChannel = this.recordChannel;
                } else if (name.equals("mapInstructions")) {
                    this.instructionRecordChannel = this.recordChannel;
                    if (recordChannel == null) {
                        log.info("Current instructionRecordChannel is null");
                    }
                }

                if (shareDataRecordChannel != null) {
                    RecordIterator it = shareDataRecordChannel.getRecordIterator();
                    // Only the first record is read, and its field 0 carries the encoded shared
                    // data.
                    Record inRec = it.next();
                    // Get the shared data, which is a bytearray
                    DataVal val = inRec.getField(0);
                    ByteArrayInputStream sharedDataInput = null;
                    // A field that is not opaque leaves sharedDataInput null, so decoding is
                    // skipped and the empty shared data is kept.
                    if (DataVal.DataType.OPAQUE == val.getDataType()) {
                        ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
                        log.debug("Buffer size of shared data in mapper: " + byteBuff.array().length);
                        sharedDataInput = new ByteArrayInputStream(byteBuff.array());
                    }
                    if (sharedDataInput != null) {
                        // reset puts the new stream at its start before it is wrapped for reading.
                        sharedDataInput.reset();
                        DataInput input = new DataInputStream(sharedDataInput);
                        try {
                            sharedData.readObject(input);
                        } catch (IOException e) {
                            // A decoding error fails the component, so the mapper never runs
                            // with partly read shared data.
                            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
                        }
                    }
                }
                // Set after every channel, so the mapper runs once at least one channel has
                // arrived, even if neither named channel was among them. With no channels at all,
                // state stays Loaded and nothing runs.
                this.state = ACConstants.State.Initialized;
            }

            if (this.state == ACConstants.State.Initialized) {
                this.state = ACConstants.State.Running;
                // runMapper completes before the state becomes Finished. If it throws, the state
                // stays Running or is set to Failed below.
                runMapper(sharedData);
                this.state = ACConstants.State.Finished;
            }
        } catch (ACException e) {
            // An ACException, including an IOException wrapped during decoding, marks the
            // component Failed and is rethrown unchanged. Any other exception is wrapped as
            // UNKNOWN_ERROR.
            this.state = ACConstants.State.Failed;
            log.debug("Error occurred:" + e);
            throw e;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }

        log.debug("setInputData end");
    }

    private void runMapper(EstimationSharedData sharedData) {
        log.debug("Run mapper algorithm.");
        // For other job types this method does nothing.
        if (jobType == MapReduceJob.ESTIMATION) {
            // Built anew for each run, then initialised, given the instruction channel and run.
            // instructionRecordChannel is still null if no mapInstructions channel arrived.
            estMapper = new EstimationMapper();
            estMapper.initMapper(context, parameters, sharedData);
            estMapper.setInstruction(instructionRecordChannel);
            estMapper.processRecords();
        }

        log.debug("Finish run mapper algorithm.");
    }

    @Override
    public float getProgress() {
        return progress;
    }

}
