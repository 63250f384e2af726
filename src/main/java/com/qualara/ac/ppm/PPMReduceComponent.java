/*
 * Runs the reduce side of one PPM job. init reads the job type from the parameters. setInputData
 * separates the reducer shared-data channel from the mapper output and merges the mapper results.
 * For the regression fit it deserializes and merges FitRegressionResult records; every other job
 * uses a factory Reducer. getRecordChannels then exposes the merged map as one custom channel
 * named redResultsChannel.
 */
package com.qualara.ac.ppm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.MapReduceJob;
import com.qualara.ac.ppm.mr.PPMMapReduceFactory;
import com.qualara.ac.ppm.mr.fitregression.FitRegressionResult;
import com.qualara.ac.ppm.settings.SupportedParameters;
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
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMReduceComponent implements AnalyticComponent, Progressable,
		RecordProducer {
	private static final Logger log = LogManager
			.getLogger(PPMReduceComponent.class);

	/**
	 * Loaded becomes Initialized in init, then Running and Finished in setInputData, Failed on
	 * error, or Canceled through cancel.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0;

	private Parameters parameters;
	private String jobName;
	/**
	 * Merged results keyed by name. The field is null until setInputData succeeds, and with the
	 * regression fit it may be an empty map.
	 */
	private Map<String, ACSerializable> redResults;

	@Override
	public void cancel() {
		log.info("cancel");
		state = ACConstants.State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Each call returns a new one-shot traversable that yields exactly one channel. The
		// channel is built inside next() from redResults, so it carries setInputData's output only
		// if that method ran first.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", redResults);
			}
		};
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("ppm", "ppm_reducer",
				"reducer component of PPM engine", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters paras) {
		parameters = paras;
		// jobType is read once here, whereas the mapper reads it in setInputData.
		ParamParser parser = ParamParser.getParser(parameters);
		jobName = parser.getString("jobType");
		state = ACConstants.State.Initialized;
		log.debug("jobName: " + jobName);

	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		// do nothing
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Acts only while the state is Initialized; a second call, or one after cancel, does
		// nothing.
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				RecordIterator mapperResultsIter = null;
				DataInput sharedData = null;

				Traversable<RecordChannel> iter = AFUtils
						.filterOutCustomRecordChannels(inputData);
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel
							.getRecordIterator();
					// Only the first record of the shared-data channel is read. Every other
					// channel is taken as mapper output, and the last such channel wins.
					if ("redSharedDataChannel".equals(name)) {
						sharedData = PPMUtils
								.createDataInput(recordIter.next());
					} else {
						mapperResultsIter = recordIter;
					}
				}
				progress = 0.1f;
				// The regression fit bypasses the factory and does not use sharedData; other jobs
				// get a Reducer picked by job name.
				if (MapReduceJob.fromString(jobName) == MapReduceJob.FIT_REGRESSION) {
					redResults = runFitRegression(mapperResultsIter);
				} else {
					Reducer reducer = PPMMapReduceFactory.createReducer(jobName);
					reducer.initReducer(parameters, null, sharedData);
					reducer.mergeMapperResults(mapperResultsIter);
					redResults = reducer.getReduceResults();
				}
			} catch (ACException e) {
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:"
						+ e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Progress reaches 1.0 and the state Finished only on normal return; a failure leaves
			// progress at 0 or 0.1.
			progress = 1.0f;
			state = ACConstants.State.Finished;
			return;
		}

	}

	@Override
	public void release() {
	}

	/**
	 * Deserializes each record as a FitRegressionResult and merges every later one into the first,
	 * so the first record's object is modified in place. For example, three mapper records give
	 * first.merge(second), then first.merge(third). With no records the map is empty; otherwise it
	 * holds the merged result under key "1".
	 */
	protected Map<String, ACSerializable> runFitRegression(
			RecordIterator reducerResultsIter) {
		FitRegressionResult finalResult = null;
		RecordIterator newIterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);
		while (newIterator.hasNext()) {
			Record record = newIterator.next();
			FitRegressionResult mapResult = ACSerializationUtils.readObject(
					FitRegressionResult.class, record);
			if (finalResult == null)
				finalResult = mapResult;
			else
				finalResult.merge(mapResult);
		}
		Map<String, ACSerializable> reducerResult = new HashMap<String, ACSerializable>();
		if (finalResult != null)
			reducerResult.put("1", finalResult);

		return reducerResult;
	}

}
