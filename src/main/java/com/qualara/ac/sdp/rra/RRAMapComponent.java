/*
 * Runs the map step of an SDP map-reduce job inside the analytic framework. init records the job
 * type and setInputContainers keeps the last input container. setInputData splits the incoming
 * channels into an optional shared-data stream and a data channel, builds a variable list from
 * that channel's data model and runs a Mapper chosen by SDPMapReduceFactory over its records. The
 * mapper's output becomes the one channel that getRecordChannels serves, either as the mapper's
 * own record channel or as a zipped map of its results. Progress jumps from zero to 0.8 when
 * mapping ends, and a cancel before setInputData keeps any work from starting.
 */
package com.qualara.ac.sdp.rra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.mr.MapRecordChannelProducer;
import com.qualara.ac.sdp.mr.SDPMapReduceFactory;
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
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RRAMapComponent implements AnalyticComponent, Progressable,
		RecordProducer {

	private static final Logger log =
            LogManager.getLogger(RRAMapComponent.class);

	protected Parameters parameters = null;

	protected DataModel dataModel = null;
	protected VarList varList = null;
	/**
	 * Null until setInputData succeeds; getRecordChannels hands out whatever this field holds when
	 * next is called.
	 */
	protected RecordChannel outputRecordChannel;
	protected State state = State.Loaded;
	/**
	 * Zero until mapping ends, then 0.8; no other value is ever set.
	 */
	protected float progress = 0;
	protected CancelInfo cancelInfo = new CancelInfo();
	/**
	 * Read in init; it selects which mapper the factory builds.
	 */
	protected String mrJob = null;
	protected ContainerChannel inputContainer;

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("sdp",
				"rra_mapper",
                "mapper component of rra component of " +
                        "SDP engine", SDPSupportedParameters.getSupportedParameters());
	}

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        if (log.isDebugEnabled()) {
            log.debug("Enter getRecordChannels");
        }

        // Single-shot traversal: after the first call to next the flag is false, so exactly one
        // channel is offered.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return outputRecordChannel;
            }
        };
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public void cancel() {
        // Setting the state to Canceled makes a later setInputData call do nothing, because that
        // method only runs from Initialized.
        cancelInfo.setCancel();
		state = State.Canceled;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {

		// The state is set before the parameters are read, so it is already Initialized even if
		// the parsing below throws.
		state = State.Initialized;
		
		this.parameters = new MutableParameters(parameters);
		// The job type is read from the original parameters, not from the mutable copy.
		ParamParser parser = ParamParser.getParser(parameters);
    	mrJob = parser.getString("mrJobType");
		
    }
    
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		// Every container is consumed, and only the last one is kept.
		while (iter.hasNext()) {
            inputContainer = iter.next();
        }
    }


    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if (state == State.Initialized) {
			state = State.Running;
			try {
                Traversable<RecordChannel> iter =
                        AFUtils.filterOutCustomRecordChannels(inputData);
                RecordChannel dataChannel = null;
                DataInput sharedData = null;

                while (iter.hasNext()) {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();

                    if (log.isDebugEnabled()) {
                        log.debug("Current channel name: " + name);
                    }

                    // Only the first record of the shared-data channel is read, and its first
                    // field is used only when it is opaque; otherwise sharedData stays null.
                    if (name.equals("mapSharedDataChannel")) {
                        RecordIterator it = recordChannel.getRecordIterator();

                        Record inRec = (Record) it.next();
                        DataVal val = inRec.getField(0);
                        if (log.isDebugEnabled()) {
                            log.debug("val toString: " + val);
                        }

                        if (DataVal.DataType.OPAQUE == val.getDataType()) {
                            ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
                            if (log.isDebugEnabled()) {
                                log.debug("Buffer size of input varList in reducer: "
                                                + byteBuff.array().length);
                            }
                            ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
                            // The stream is passed to the mapper as is, without being read here.
                            sharedData = new DataInputStream(inStream);
                        }
                    } else {
                        // Every other channel is taken as the data channel; if there are several,
                        // the last one is used.
                        dataChannel = recordChannel;
                    }
                }

                // A data channel is required: without one, dataChannel is null here, and the
                // failure surfaces as an unknown-error ACException.
                dataModel = dataChannel.getDataModel();
                // Unlike the reducer, the mapper builds its variable list from this channel's data
                // model instead of receiving one through shared data.
                varList = VarListHelper.createVarList(dataModel, parameters);
                Mapper mapper = new SDPMapReduceFactory().createMapper(mrJob);
                mapper.initMapper(parameters, varList, sharedData);
                mapper.processRecords(dataChannel.getRecordIterator());
                // Mappers that produce their own record channel are used directly; other mappers
                // have their result map zipped into a channel named mapResultsChannel.
                if (mapper instanceof MapRecordChannelProducer) {
                    outputRecordChannel = ((MapRecordChannelProducer) mapper)
                            .getMapOutRecordChannel();
                } else {
                    Map<String, ACSerializable> mapResult =
                            mapper.getMapperResults();
                    outputRecordChannel = SDPUtils.generateZipCustomRecordChannel("mapResultsChannel",
                            mapResult);
                }
				// Set only after the output channel exists; the state is left at Running.
				progress = 0.8f;

			} catch (ACException e) {
				// Only ACExceptions mark the component as Failed, and they are logged at debug
				// level only.
				state = State.Failed;
                if (log.isDebugEnabled()) {
                    log.debug("Error occurred:" + e);
                }
				throw e;
			} catch (Exception e) {
                // Other exceptions are wrapped as an unknown error, and the state stays Running.
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
    }

    @Override
    public void release() {
    }
	
}
