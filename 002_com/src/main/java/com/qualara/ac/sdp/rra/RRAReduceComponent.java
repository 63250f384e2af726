/*
 * Runs the reduce step of an SDP map-reduce job. init reads the job type. setInputData filters out
 * custom channels and calls runJob, which reads the shared-data channel and the mapper-results
 * channel, builds a Reducer for the job type, merges the mapper results and stores the reducer's
 * result map. getRecordChannels zips that map into a channel named redResultsChannel, so
 * setInputData must finish first. The state moves from Initialized through Running to Finished, or
 * to Failed on an ACException.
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
import com.qualara.ac.sdp.settings.SDPParamConstants;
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

import org.apache.log4j.Logger;

public class RRAReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

	private static final Logger log = Logger.getLogger(RRAReduceComponent.class);
	
	protected Parameters parameters = null;
	protected String mrJob = null;
	/**
	 * Null until runJob completes; getRecordChannels zips whatever this holds when its next() is
	 * called.
	 */
	protected Map<String, ACSerializable> reducerResult = null;
	protected ACConstants.State state = ACConstants.State.Loaded;
	/**
	 * Only the last container from setInputContainers is kept.
	 */
	protected ContainerChannel inputContainer;

	/**
	 * the map-reduce type of reducer component using RRA algorithm
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		// Registers the component as "sdp"/"rra_reducer", with the same supported parameter set as
		// the mapper component.
		return new ACComponentDescriptor("sdp", "rra_reducer", "reducer component of rra component of SDP engine",
				SDPSupportedParameters.getSupportedParameters());
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// One-shot traversable yielding one zipped channel, which is built when next() is called
		// rather than in advance.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return SDPUtils.generateZipCustomRecordChannel("redResultsChannel", reducerResult);
			}
		};
	}

	@Override
	public float getProgress() {
		// The reducer reports no progress and returns zero in every state.
		return 0.0f;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.parameters = parameters;
		ParamParser parser = ParamParser.getParser(parameters);
		mrJob = parser.getString(SDPParamConstants.MRJOB_TYPE);
		// State becomes Initialized only after the job type is parsed; if parsing throws, the
		// state stays Loaded and setInputData does nothing.
		state = ACConstants.State.Initialized;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		while (iter.hasNext())
			inputContainer = iter.next();
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				runJob(mrJob,iter);
			} catch (ACException e) {
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Finished is reached only when runJob returns normally; after a wrapped generic
			// exception, the state stays Running.
			state = ACConstants.State.Finished;
		}
	}

	@Override
	public void release() {
	}

	/**
	 * Classifies the channels by name, then builds the Reducer and calls initReducer and
	 * mergeMapperResults in that order.
	 */
	private void runJob(String job,Traversable<RecordChannel> iter){
		VarList varList = null;
		RecordIterator mapperResultsIter = null;
		DataInput sharedData = null;
		while(iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			log.debug("Current channel name: " + name);
			RecordIterator it = ch.getRecordIterator();
			// The shared channel supplies one record whose first field must be opaque; any other
			// field type leaves both varList and sharedData null.
			if (name.equals("redSharedDataChannel")) {
				Record inRec = it.next();
				DataVal val = inRec.getField(0);
				if (DataVal.DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					DataInput dataInput = new DataInputStream(inStream);
					try {
							// For MULTIKEY_DATA_DESCRIPTIVE the raw stream goes to the reducer as
							// shared data; for every other job type the bytes are read as a
							// VarList and sharedData is left null.
							if (mrJob.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString())) {
								sharedData = dataInput;
							} else {
								varList = new VarList();
								varList.readObject(dataInput); 
								sharedData = null;
							}
					} catch (IOException e) {
						// A read failure becomes SERIALIZATION_ERROR, and the original IOException
						// is not attached.
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					}
				}
			} else {
				//It should be the custom Map result recordchannel
				mapperResultsIter = it;
			}
		}
		
		//Do reduce
		Reducer reducer = new SDPMapReduceFactory().createReducer(mrJob);
		reducer.initReducer(parameters, varList, sharedData);
		reducer.mergeMapperResults(mapperResultsIter);
		// The result map is kept for getRecordChannels to serialise.
		reducerResult = reducer.getReduceResults();
	}

}
