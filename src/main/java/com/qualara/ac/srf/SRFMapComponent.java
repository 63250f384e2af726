/*
 * Runs the map side of a random-forest map/reduce step, with the step chosen by the "jobType"
 * parameter. init records the job type, parameters and context. setInputData then sorts the
 * incoming channels into a serialized shared-data blob, a serialized instruction blob and the data
 * channel. For GETENV, TREEGROW and SMARTTREEGROW it deserializes the needed objects and builds
 * the matching RFMapper. getRecordChannels later yields at most one output channel, taken from
 * that mapper, or built from mapperResult for PREPARE, so calls must run in the order init,
 * setInputData, getRecordChannels.
 */
package com.qualara.ac.srf;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.srf.base.MapReduceJob;
import com.qualara.ac.srf.mr.RFMapper;
import com.qualara.ac.srf.mr.env.GenEnvMapper;
import com.qualara.ac.srf.mr.env.GetEnvSharedData;
import com.qualara.ac.srf.mr.treegrow.dataparallel.NormalTreeGrowSharedData;
import com.qualara.ac.srf.mr.treegrow.dataparallel.NormalTreeGrowsMapper;
import com.qualara.ac.srf.mr.treegrow.taskparallel.SmartTreeGrowInstruction;
import com.qualara.ac.srf.mr.treegrow.taskparallel.SmartTreeGrowSharedData;
import com.qualara.ac.srf.mr.treegrow.taskparallel.SmartTreeGrowsMapper;
import com.qualara.ac.srf.settings.SRFSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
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
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SRFMapComponent implements AnalyticComponent, Progressable, RecordProducer {

	private DataModel dataModel = null;
	private static final Logger log = LogManager.getLogger(SRFMapComponent.class);

	/**
	 * Moves Loaded to Initialized to Finished; it becomes Failed on an ACException, and Canceled
	 * through cancel unless already Finished.
	 */
	private State state = State.Loaded;

	/**
	 * Source of the single output channel for the PREPARE job, which has no mapper.
	 */
	private Map<String, ACSerializable> mapperResult = null;
	private RecordChannel dataRecordChannel = null;
	/**
	 * Stream over the bytes of the first field of the first record in "mapSharedDataChannel";
	 * stays null if that channel is absent or the field is not OPAQUE.
	 */
	private DataInput dataInput = null;
	/**
	 * Same as dataInput but read from "mapInstructions"; only SMARTTREEGROW uses it.
	 */
	private DataInput instruction = null;

	private float progress = 0.0f;
	/**
	 * Stays PREPARE until init parses "jobType"; every branch in setInputData and
	 * getRecordChannels switches on it.
	 */
	MapReduceJob jobType = MapReduceJob.PREPARE;
	private List<ReadableContainer> inContainer;
	private ComponentContext context;
	private Parameters parameters;
	/**
	 * Built in setInputData only for the three mapper job types and only when the data channel has
	 * records; otherwise it stays null.
	 */
	private RFMapper mapper;

	@Override
	public void cancel() {
		// A finished run keeps Finished, so a late cancel cannot relabel a completed job.
		if (state != State.Finished) {
			state = State.Canceled;
		}
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
		return new Traversable<RecordChannel>() {
			// Single-shot flag: next clears it, so the traversal yields at most one channel.
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				// For the mapper-backed job types a null mapper (no data, or deserialization
				// failed) makes the traversal empty, so next never dereferences it.
				if ((jobType.equals(MapReduceJob.TREEGROW) || jobType.equals(MapReduceJob.SMARTTREEGROW)
						|| jobType.equals(MapReduceJob.GETENV)) && mapper == null) {
					hasNext = false;
				}
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				if (!hasNext) {
					return null;
				}
				hasNext = false;
				RecordChannel result = null;
				if (jobType.equals(MapReduceJob.PREPARE)) {
					// PREPARE builds its channel from the mapperResult map under the name
					// "mapResultsChannel".
					result = RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel",
							mapperResult);
				} else if (jobType.equals(MapReduceJob.GETENV)) {
					result = mapper.getRecordChannel();
				} else if (jobType.equals(MapReduceJob.TREEGROW)) {
					result = mapper.getRecordChannel();
				} else if (jobType.equals(MapReduceJob.SMARTTREEGROW)) {
					result = mapper.getRecordChannel();
				}
				return result;
			}
		};
	}

	@Override
	public float getProgress() {
		return this.progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACComponentDescriptor("srf", "srf_mapper",
				"mapper component of Scalable Random Forest",
				SRFSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.debug("Enter init");
		state = State.Initialized;
		this.parameters = new Parameters(parameters);

		log.info("Context Properties:" + context.getProperties());
		// The jobType parameter must be present and hold a string value; fromString turns it into
		// the MapReduceJob that selects every later branch.
		StringParamValue paramValue = (StringParamValue) parameters
				.getParameter("jobType").getValue();
		jobType = MapReduceJob.fromString(paramValue.getValue());
		log.debug("init end");
		this.context = context;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		log.debug("start setInputContainers");
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {

		try {
			// Channels are told apart only by name; any channel other than the two named ones is
			// taken as the data channel, so with several such channels the last one wins.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			RecordChannel recordChannel = null;
			while (iter.hasNext()) {
				recordChannel = iter.next();
				String name = recordChannel.getName();

				log.debug("Current channel name: " + name);
				if (name.equals("mapSharedDataChannel")) {
					RecordIterator it = recordChannel.getRecordIterator();
					// Only the first record's first field is read, so each whole blob must sit in
					// that one field.
					Record inRec = it.next();
					DataVal val = inRec.getField(0);
					if (DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
						ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
						dataInput = new DataInputStream(inStream);
					}
				} else if (name.equals("mapInstructions")) {
					RecordIterator it = recordChannel.getRecordIterator();
					Record inRec = it.next();
					DataVal val = inRec.getField(0);
					if (DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
						ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
						instruction = new DataInputStream(inStream);
					}
				} else { // other channel represents data itself
					dataModel = recordChannel.getDataModel();
					dataRecordChannel = recordChannel;
					state = ACConstants.State.Initialized;
				}
			}

			// An empty data partition builds no mapper, which getRecordChannels turns into no
			// output rather than an error.
			if (dataRecordChannel.getRecordIterator() != null && dataRecordChannel.getRecordIterator().hasNext()) {
				if (jobType.equals(MapReduceJob.SMARTTREEGROW)) {
					SmartTreeGrowSharedData sharedData = new SmartTreeGrowSharedData();
					// SMARTTREEGROW needs both the instruction and shared-data blobs; TREEGROW and
					// GETENV read only the shared data.
					SmartTreeGrowInstruction instructions = new SmartTreeGrowInstruction();
					try {
						instructions.readObject(instruction);
						sharedData.readObject(dataInput);
						mapper = new SmartTreeGrowsMapper(parameters, dataRecordChannel, dataModel, context, inContainer,
								sharedData, instructions);

					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (jobType.equals(MapReduceJob.TREEGROW)) {
					NormalTreeGrowSharedData sharedData = new NormalTreeGrowSharedData();
					try {
						sharedData.readObject(dataInput);
						mapper = new NormalTreeGrowsMapper(parameters, dataModel, sharedData, dataRecordChannel,
								inContainer, context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (jobType.equals(MapReduceJob.GETENV)) {
					GetEnvSharedData sharedData = new GetEnvSharedData();
					try {
						sharedData.readObject(dataInput);
						mapper = new GenEnvMapper(parameters, dataModel, sharedData, dataRecordChannel, context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				log.debug("Job:" + jobType.toString() + " ,No data valid in mapper!");
			}
			// Finished is set even when no mapper was built, including after an IOException was
			// caught above.
			state = State.Finished;
		} catch (ACException ace) {
			state = State.Failed;
			log.error("Error occurred:" + ace);
			throw ace;
		} catch (Exception ex) {
			throw new ACException(ex, ACMessages.UNKNOWN_ERROR);
		}

		log.debug("setInputData end");
	}

	@Override
	public void release() {
		log.debug("Enter release");
	}
}
