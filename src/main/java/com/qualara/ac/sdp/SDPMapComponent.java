/*
 * Runs the map step of whichever SDP job the director planned, reading the job type from the
 * mrJobType parameter in init. setInputData splits the incoming channels into the serialized
 * shared data and the data records, builds the variable list from the data model, and feeds every
 * record to a mapper made for that job type. The mapper's output is exposed as a single record
 * channel, either the mapper's own channel or a zipped channel of its named results. Work runs
 * only once, from the Initialized state, so init must come before setInputData, and
 * getRecordChannels returns a useful channel only afterwards.
 */
package com.qualara.ac.sdp;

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

/**
 * This class represents the SDP mapper component. It doesn't perform mapping by
 * itself. Instead, it uses the mapper implementation classes for the different SDP 
 * job types and delegates the calls to their implementations.
 * 
 * */
public class SDPMapComponent implements AnalyticComponent, Progressable, RecordProducer {

	private static final Logger log = LogManager.getLogger(SDPMapComponent.class);

	/* parameters for this component */
	protected Parameters parameters = null;

	/**
	 * Taken from the data channel in setInputData and used to build varList.
	 */
	protected DataModel dataModel = null;

	protected VarList varList = null;

	/**
	 * Null until setInputData succeeds; getRecordChannels hands out whatever it holds at that
	 * moment.
	 */
	protected RecordChannel outputRecordChannel;

	/**
	 * setInputData proceeds only from Initialized, so cancelling first, or a second call, skips
	 * the work.
	 */
	protected ACConstants.State state = ACConstants.State.Loaded;

	protected float progress = 0;

	protected CancelInfo cancelInfo = new CancelInfo();

	/**
	 * Job type name set by the director for this round; selects the mapper implementation.
	 */
	protected String mrJob = null;

	protected ContainerChannel inputContainer;

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("sdp", "sdp_mapper",
				"mapper component of SDP engine", SDPSupportedParameters.getSupportedParameters());
	}

	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
		// A one-shot traversal: the first next() returns the output channel and ends the
		// iteration.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			public boolean hasNext() {
				return hasNext;
			}

			// Only one RecordChannel
			public RecordChannel next() {
				hasNext = false;

				return outputRecordChannel;
			}
		};
	}

	public float getProgress() {
		return progress;
	}

	public void cancel() {
		cancelInfo.setCancel();
		// Moving to Canceled stops a later setInputData from starting work, because that method
		// requires Initialized.
		state = ACConstants.State.Canceled;
	}

	public void init(ComponentContext context, Parameters parameters) {

		state = ACConstants.State.Initialized;

		this.parameters = new MutableParameters(parameters);
		ParamParser parser = ParamParser.getParser(parameters);
		// Read from the original parameters; the director sets this before building the plan.
		mrJob = parser.getString("mrJobType");
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		// Only the last container survives the loop.
		while (iter.hasNext()) {
			inputContainer = iter.next();
		}
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;

			try {
				/* filter out the custom record channels */
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				RecordChannel dataChannel = null;
				DataInput sharedData = null;

				// Channels named mapSharedDataChannel carry shared data; every other channel is
				// treated as data, and the last one seen wins.
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();

					String name = recordChannel.getName();
					if (log.isDebugEnabled()) {
						log.debug("Current channel name: " + name);
					}

					if (name.equals("mapSharedDataChannel")) {
						RecordIterator it = recordChannel.getRecordIterator();
						// Only the first record's first field is read; the shared data is one
						// opaque value holding the serialized bytes.
						Record inRec = (Record) it.next();
						DataVal val = inRec.getField(0);
						if (log.isDebugEnabled()) {
							log.debug("val toString: " + val);
						}

						// A non-opaque value leaves sharedData null, and the mapper is initialised
						// without shared data.
						if (DataVal.DataType.OPAQUE == val.getDataType()) {
							ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
							if (log.isDebugEnabled()) {
								log.debug("Buffer size of input varList in reducer: " + byteBuff.array().length);
							}
							ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
							sharedData = new DataInputStream(inStream);
						}
					} else {
						dataChannel = recordChannel;
					}
				}

				// With no data channel this throws, and the catch below wraps it as an
				// UNKNOWN_ERROR ACException.
				dataModel = dataChannel.getDataModel();
				varList = VarListHelper.createVarList(dataModel, parameters);

				Mapper mapper = new SDPMapReduceFactory().createMapper(mrJob);

				/* Initialize mapper before calling processRecords method */
				mapper.initMapper(parameters, varList, sharedData);

				/*
				 * Process each chunk of data, create map outputs for given
				 * chunk of data
				 */
				mapper.processRecords(dataChannel.getRecordIterator());

				// Use the mapper's own record channel if it provides one, otherwise zip its results
				if (mapper instanceof MapRecordChannelProducer) {
					outputRecordChannel = ((MapRecordChannelProducer) mapper).getMapOutRecordChannel();
				} else {
					Map<String, ACSerializable> mapResult = mapper.getMapperResults();
					outputRecordChannel = SDPUtils.generateZipCustomRecordChannel("mapResultsChannel", mapResult);
				}

				// Set once the mapping has finished; the value is fixed and not derived from
				// records processed.
				progress = (float) 0.80;
			} catch (ACException e) {
				// Only ACException failures mark the component Failed; other exceptions are
				// wrapped without a state change.
				state = ACConstants.State.Failed;// Fail in the middle of work

				if (log.isDebugEnabled()) {
					log.debug("Error occurred:" + e);
				}
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
	}

	// Default implementation - do nothing
	public void release() {
	}
}
