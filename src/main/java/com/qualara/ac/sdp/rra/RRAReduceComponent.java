/*
 * Runs the reduce side of an SDP RRA job inside the analytic framework. init reads the "mrJobType"
 * parameter and moves the state to Initialized; setInputData then runs the job only from that
 * state, scanning the input record channels. The channel named "redSharedDataChannel" carries an
 * opaque byte payload, which is either decoded as a VarList or kept as raw shared data; any other
 * channel is taken as the mapper results. A reducer from SDPMapReduceFactory merges those results,
 * and getRecordChannels exposes the reducer's result map as one channel, so setInputData must run
 * after init and before getRecordChannels.
 */
package com.qualara.ac.sdp.rra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.mr.SDPMapReduceFactory;
import com.qualara.ac.sdp.settings.SDPJobType;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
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
 * The Component of SDP reducer task for RRA jobs.
 *
 */
public class RRAReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = LogManager.getLogger(RRAReduceComponent.class);
    protected Parameters parameters = null;
    protected String mrJob = null;
    /**
     * Null until runJob completes; getRecordChannels hands whatever value it holds at that moment
     * to the channel builder.
     */
    protected Map<String, ACSerializable> reducerResult = null;
    protected ACConstants.State state = ACConstants.State.Loaded;
    protected ContainerChannel inputContainer;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("sdp", "rra_reducer",
                "reducer component of rra component of SDP engine", SDPSupportedParameters.getSupportedParameters());
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        return new Traversable<RecordChannel>() {

            // One-shot traversal: it yields exactly one channel and then reports no more.
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                // The channel is built when next is called, so it reflects reducerResult at that
                // time rather than when getRecordChannels was called.
                return SDPUtils
                        .generateZipCustomRecordChannel("redResultsChannel", reducerResult);
            }
        };
    }

    @Override
    public float getProgress() {
        //TODO return actual progress
        return 0.0F;
    }

    @Override
    public void cancel() {
        //Do nothing during running
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.parameters = parameters;
        ParamParser parser = ParamParser.getParser(parameters);
        mrJob = parser.getString("mrJobType");
        state = ACConstants.State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> iter = inputContainers.build();
        // Each container overwrites the previous one, so only the last container from the builder
        // is kept.
        while (iter.hasNext()) {
            inputContainer = iter.next();
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // The job runs only from Initialized, so a second call after Finished, or after a failure,
        // does nothing.
        if (state == ACConstants.State.Initialized) {
            state = ACConstants.State.Running;
            try {
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                runJob(mrJob, iter);
            } catch (ACException e) {
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (Exception e){
                // Any non-ACException is rethrown wrapped as UNKNOWN_ERROR.
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
            // Reached only when runJob returns normally.
            state = ACConstants.State.Finished;
        }
    }

    @Override
    public void release() {
        //Do nothing
    }

    /**
     * Initialize and run the reducer task.
     *
     * @param job the mapreduce job type.
     * @param iter the traversable that contains all input record channels
     */
    private void runJob(String job, Traversable<RecordChannel> iter) {
        VarList varList = null;
        RecordIterator mapperResultsIter = null;
        DataInput sharedData = null;
        // Every channel is visited; if several non-shared channels arrive, the last one becomes
        // the mapper input.
        while (iter.hasNext()) {
            RecordChannel ch = iter.next();
            String name = ch.getName();
            log.debug("Current channel name: " + name);
            RecordIterator it = ch.getRecordIterator();
            if (name.equals("redSharedDataChannel")) {
                // Only the first record of the shared-data channel is read, and only its first
                // field; a non-opaque field leaves both varList and sharedData null.
                Record inRec = it.next();
                DataVal val = inRec.getField(0);
                if (DataVal.DataType.OPAQUE == val.getDataType()) {
                    ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
                    // The whole backing array of the buffer is wrapped, regardless of its position
                    // or limit.
                    ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
                    DataInput dataInput = new DataInputStream(inStream);
                    try {
                        // Skip the VarList works for this job
                        if (mrJob.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString())) {
                            sharedData = dataInput;
                            continue;
                        }
                        varList = new VarList();
                        varList.readObject(dataInput);
                        // Every other job type decodes a VarList from the stream and passes no
                        // shared data.
                        sharedData = null;
                    } catch (IOException e) {
                        // Read failures surface as SERIALIZATION_ERROR.
                        throw new ACException(ACMessages.SERIALIZATION_ERROR);
                    }
                }
            } else {
                mapperResultsIter = it;
            }
        }
        // The reducer is chosen by job type; mapperResultsIter is still null if only the
        // shared-data channel arrived.
        Reducer reducer = new SDPMapReduceFactory().createReducer(mrJob);
        reducer.initReducer(parameters, varList, sharedData);
        reducer.mergeMapperResults(mapperResultsIter);
        // Kept for getRecordChannels, which publishes it as "redResultsChannel".
        reducerResult = reducer.getReduceResults();
    }
}
