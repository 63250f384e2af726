/*
 * Runs the reduce step of an SDP map-reduce job and exposes its output as one record channel.
 * `init` reads the job type, which must happen before `setInputData`, because `runJob` uses that
 * stored type both to decode the shared data and to pick the reducer. `runJob` sorts incoming
 * channels into shared data and mapper results. It then builds a reducer from the factory,
 * initializes it, merges the mapper results into it, and stores the output in `reducerResult`,
 * which `getRecordChannels` later wraps. A state field moves from Loaded through Initialized and
 * Running to Finished or Failed.
 */
package com.qualara.ac.sdp;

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

public class SDPReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

	private static final Logger log = LogManager.getLogger(SDPReduceComponent.class);

	protected Parameters parameters = null;
	protected String mrJob = null;

	/**
	 * Null until `runJob` finishes; set from the reducer's `getReduceResults()`.
	 */
	protected Map<String, ACSerializable> reducerResult = null;

	protected ACConstants.State state = ACConstants.State.Loaded;

	/**
	 * The ContainerChannel
	 */
	protected ContainerChannel inputContainer;

	public SDPReduceComponent() {
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("sdp", "sdp_reducer", "reducer component of SDP engine",
				SDPSupportedParameters.getSupportedParameters());
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Yields exactly one channel. It is built inside `next()`, so it reflects whatever
		// `reducerResult` holds at that moment, not when `getRecordChannels` was called.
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
		return 0;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.parameters = parameters;
		ParamParser parser = ParamParser.getParser(parameters);
		// The job type decides both how the shared-data channel is decoded and which reducer the
		// factory creates.
		mrJob = parser.getString("mrJobType");
		this.state = ACConstants.State.Initialized;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();
		// Every container is read, but each one overwrites the last, so only the final container
		// is kept.
		while (iter.hasNext()) {
			this.inputContainer = iter.next();
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Only the first call after initialization runs the job
		if (this.state == ACConstants.State.Initialized) {
			this.state = ACConstants.State.Running;
			try {
				// Custom record channels are dropped before `runJob` sees the data.
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				runJob(mrJob, iter);
			} catch (ACException e) {
				this.state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				// The state is set to Failed before the original `ACException` is rethrown. Any
				// other exception is wrapped as `UNKNOWN_ERROR` instead.
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}

			// Reached only when `runJob` returns normally.
			this.state = ACConstants.State.Finished;
		}
	}

	@Override
	public void release() {
	}

	private void runJob(String job, Traversable<RecordChannel> iter) {

		VarList varList = null;
		RecordIterator mapperResultsIter = null;
		DataInput sharedData = null;

		// Channels may arrive in any order; each one is sorted by name.
		while (iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			log.debug("Current channel name: " + name);

			RecordIterator it = ch.getRecordIterator();
			if (name.equals("redSharedDataChannel")) {

				// Only the first record of the shared-data channel is read, and only its field 0.
				Record inRec = it.next();
				DataVal val = inRec.getField(0);
				// If the field is not opaque, `varList` and `sharedData` keep their earlier
				// values, which are null unless set by a previous shared-data channel.
				if (DataVal.DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					DataInput dataInput = new DataInputStream(inStream);
					try {
						// For these three job types the stream is passed to the reducer undecoded.
						// Every other type deserializes a `VarList` from it and passes null shared
						// data.
						if (mrJob.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString())
								|| mrJob.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString())
								|| mrJob.equals(SDPJobType.DATA_DESCRIPTIVE.toString())) {
							sharedData = dataInput;
						} else {
							varList = new VarList();
							varList.readObject(dataInput);
							sharedData = null;
						}
					} catch (IOException e) {
						// The `IOException` itself is not attached to the thrown `ACException`.
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					}
				}
			} else {
				// Every channel with any other name is taken as mapper output. If several exist,
				// only the last one's iterator is kept; if none exist, null is merged.
				mapperResultsIter = it;
			}

		}

		// The reducer is chosen from the stored `mrJob` string rather than the `job` argument.
		Reducer reducer = new SDPMapReduceFactory().createReducer(mrJob);
		reducer.initReducer(parameters, varList, sharedData);
		reducer.mergeMapperResults(mapperResultsIter);

		this.reducerResult = reducer.getReduceResults();
	}

}
