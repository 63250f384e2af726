/*
 * Runs the map step of an SDP map-reduce job as a framework component. init stores a mutable copy
 * of the parameters and reads the job type. setInputData then splits the inputs into an optional
 * shared-data channel and a data channel, builds a VarList from the data channel's model, and
 * feeds both to a Mapper that SDPMapReduceFactory builds for that job type. The mapper's output
 * becomes the one record channel that getRecordChannels hands out, so setInputData must finish
 * before that channel is read.
 */
package com.qualara.ac.sdp.rra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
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

import org.apache.log4j.Logger;

public class RRAMapComponent implements AnalyticComponent, Progressable, RecordProducer {
	
	private static final Logger log = Logger.getLogger(RRAMapComponent.class);
	
	protected Parameters parameters = null;
	protected DataModel dataModel = null;
	protected VarList varList = null;
	/**
	 * Set only by setInputData and null until it succeeds; getRecordChannels returns whatever this
	 * holds at the moment next() is called.
	 */
	protected RecordChannel outputRecordChannel;
	/**
	 * setInputData does its work only when this is Initialized, so a second call, or a call after
	 * cancel, does nothing.
	 */
	protected ACConstants.State state = ACConstants.State.Loaded;
	protected float progress = 0.0f;
	protected CancelInfo cancelInfo = new CancelInfo();
	/**
	 * Job type name read from the mrJobType parameter in init; it selects which Mapper
	 * implementation the factory builds.
	 */
	protected String mrJob = null;	
	protected ContainerChannel inputContainer;

	/**
	 * the map-reduce type of mapper component using RRA algorithm
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		// Registers the component as "sdp"/"rra_mapper" and advertises the same supported SDP
		// parameter set as the reducer component.
		return new ACComponentDescriptor("sdp", "rra_mapper", "mapper component of rra component of SDP engine",
				SDPSupportedParameters.getSupportedParameters());
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
		//this is a common implementation of the data producer, returning a traversable of record channels 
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
		cancelInfo.setCancel();
		// Setting Canceled makes a later setInputData call skip its work, because that method
		// checks for Initialized.
		state = ACConstants.State.Canceled;
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		state = ACConstants.State.Initialized;
		// The mapper and VarList creation use this wrapped copy, while the job type below is
		// parsed from the original argument.
		this.parameters = new MutableParameters(parameters);
		ParamParser parser = ParamParser.getParser(parameters);
		mrJob = parser.getString(SDPParamConstants.MRJOB_TYPE);
	}
	
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		// Each pass overwrites the field, so with several containers only the last is kept; with
		// none, inputContainer stays null.
		while (iter.hasNext())
			inputContainer = iter.next();
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				// Custom record channels are removed first, so only regular channels are
				// classified by name below.
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				RecordChannel dataChannel = null;
				DataInput sharedData = null;
				
				while(iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					if (log.isDebugEnabled()) {
						log.debug("Current channel name: " + name);
					}
					// The shared-data channel is recognised by name alone; every other channel
					// becomes the data channel, so if several are supplied, the last one wins.
					if (name.equals("mapSharedDataChannel")) {
						RecordIterator it = recordChannel.getRecordIterator();
						// Only the first record of the shared channel is read, and only its first
						// field is used.
						Record inRec = it.next();
						DataVal val = inRec.getField(0);
						if (log.isDebugEnabled()) {
							log.debug("val toString: " + val);
						}
						// If the field is not opaque, sharedData stays null and the mapper is
						// initialised without shared data.
						if (DataVal.DataType.OPAQUE == val.getDataType()) {
							ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
							if (log.isDebugEnabled()) {
								log.debug("Buffer size of input varList in reducer: " + byteBuff.array().length);
							}
							// The stream wraps the buffer's whole backing array, not just its
							// position-to-limit range.
							ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
							sharedData = new DataInputStream(inStream);
						}
					} else {
						dataChannel = recordChannel;
					}
				}

				// If no data channel was supplied, dataChannel is null here, and the resulting
				// exception reaches the generic catch and is wrapped as UNKNOWN_ERROR.
				dataModel = dataChannel.getDataModel();
				varList = VarListHelper.createVarList(dataModel, parameters);

				Mapper mapper = new SDPMapReduceFactory().createMapper(mrJob);
				//sharedData stays null unless a shared data channel supplied an opaque value
				mapper.initMapper(parameters, varList, sharedData);
				// The mapper consumes the data channel's entire record iterator here, before any
				// output is requested from it.
				mapper.processRecords(dataChannel.getRecordIterator());
				// Mappers that build their own output channel are used directly; for the others,
				// the result map is packed as described below.
				if (mapper instanceof MapRecordChannelProducer) {
					outputRecordChannel = ((MapRecordChannelProducer) mapper).getMapOutRecordChannel();
				} else {
					//pack the mapper results into a zipped custom record channel
					Map<String, ACSerializable> mapResult = mapper.getMapperResults();
					outputRecordChannel = SDPUtils.generateZipCustomRecordChannel("mapResultsChannel", mapResult);
				}
				// Marks the map work as done; nothing in this class raises progress further.
				progress = 0.8f;
			} catch (ACException e) {
				// Only ACException sets Failed; it is rethrown unchanged so the caller sees the
				// original error code.
				state = ACConstants.State.Failed;
				if (log.isDebugEnabled())
					log.debug("Error occurred:" + e);
				throw e;
			} catch (Exception e) {
				// Any other exception is wrapped as UNKNOWN_ERROR without changing state.
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
	}
	
	@Override
	public void release() {
	}

}
