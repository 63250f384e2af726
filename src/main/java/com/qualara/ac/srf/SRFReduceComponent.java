/*
 * Runs the reduce side of the random-forest map/reduce step, where only the TREEGROW job produces
 * output. After init sets the job type, setInputData reads a serialized blob from
 * "redSharedDataChannel" and keeps any other channel as the data channel. getRecordChannels then
 * deserializes NormalTreeGrowSharedData from that blob and passes it, with the data channel, to a
 * NormalTreeGrowsReducer whose channel is the single output. Every other job type yields no
 * channels.
 */
package com.qualara.ac.srf;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.srf.base.MapReduceJob;
import com.qualara.ac.srf.mr.treegrow.dataparallel.NormalTreeGrowSharedData;
import com.qualara.ac.srf.mr.treegrow.dataparallel.NormalTreeGrowsReducer;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.settings.SRFSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SRFReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

	private static final Logger log = LogManager.getLogger(SRFReduceComponent.class);
	private Parameters parameters = null;
	SRFSettings settings = null;
	private State state = State.Loaded;
	private CancelInfo cancelInfo = new CancelInfo();
	ProgressListener progressListener = null;
	private float progress = 0.0f;
	/**
	 * Stream over the first field of the first record in "redSharedDataChannel"; it is
	 * deserialized lazily when the output channel is requested, and reading it consumes the
	 * stream.
	 */
	private DataInput dataInput = null;
	private RecordChannel dataRecordChannel;

	/**
	 * Stays PREPARE until init parses "jobType"; anything but TREEGROW leads to no output.
	 */
	MapReduceJob jobType = MapReduceJob.PREPARE;

	public void cancel() {
		log.debug("Cancel SRF reducer component's execution");
		cancelInfo.setCancel();
		// Unlike the mapper, cancel overwrites any state, including Finished.
		state = State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("Enter getRecordChannels");
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {

				// Only TREEGROW has a reducer; every other job type reports an empty traversal.
				if (jobType.equals(MapReduceJob.TREEGROW)) {
					return hasNext;
				} else {
					return false;
				}

			}

			@Override
			public RecordChannel next() {
				// Cleared before any work, so hasNext is false after one call even if reading
				// fails.
				hasNext = false;
				RecordChannel result = null;
				if (jobType.equals(MapReduceJob.TREEGROW)) {
					NormalTreeGrowSharedData sharedData = new NormalTreeGrowSharedData();

					try {
						// Deserialization happens here rather than in setInputData, so a bad blob
						// surfaces only when output is requested.
						sharedData.readObject(dataInput);
						NormalTreeGrowsReducer reducer = new NormalTreeGrowsReducer(parameters, sharedData,
								dataRecordChannel);
						result = reducer.getRecordChannel();
					} catch (IOException e) {
						// A read failure is logged and raised to the caller.
						log.error("Failed to read reducer shared data", e);
						throw new IllegalStateException("Failed to read reducer shared data", e);
					}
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
		return new ACComponentDescriptor("srf", "srf_reducer",
				"reducer component of Scalable Random Forest",
				SRFSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.debug("Enter init");
		state = State.Initialized;
		this.parameters = new Parameters(parameters);

		// The jobType parameter must be present and hold a string value, which fromString maps to
		// the MapReduceJob used by getRecordChannels.
		StringParamValue paramValue = (StringParamValue) parameters
				.getParameter("jobType").getValue();
		jobType = MapReduceJob.fromString(paramValue.getValue());
		log.debug("init end");
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("Enter setInputData");
		Traversable<RecordChannel> iter = inputData.build();

		// Inputs are read only in the Initialized state, so a call before init, after cancel, or a
		// second call after Finished is ignored.
		if (state == State.Initialized) {
			state = State.Running;
			RecordChannel recordChannel = null;
			while (iter.hasNext()) {
				recordChannel = iter.next();
				String name = recordChannel.getName();
				log.debug("Current channel name: " + name);
				if (name.equals("redSharedDataChannel")) {
					RecordIterator it = recordChannel.getRecordIterator();
					Record inRec = it.next();
					DataVal val = inRec.getField(0);
					if (DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
						ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
						dataInput = new DataInputStream(inStream);
					}
				} else { // other channel represents data itself
					// Any channel not named "redSharedDataChannel" is treated as data, so with
					// several such channels the last one wins.
					dataRecordChannel = recordChannel;
				}
			}
			log.debug("setInputData end");
			// Reaching Finished is what makes later setInputData calls skip their input.
			state = State.Finished;
		}

	}

	@Override
	public void release() {
	}
}
