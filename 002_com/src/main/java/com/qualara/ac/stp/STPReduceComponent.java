package com.qualara.ac.stp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MapReduceJob;
import com.qualara.ac.stp.mr.STPMapReduceFactory;
import com.qualara.ac.stp.mr.fitregression2.FitRegressionResult;
import com.qualara.ac.stp.parameters.SupportedParameters;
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

import org.apache.log4j.Logger;

/** Reducer is run after the mappers are finished. The reducer does not generate results on its own.
 * Instead the mapper results are merged and partially processed, if necessary.
 */
public class STPReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

	private final static Logger log = Logger.getLogger(STPReduceComponent.class);

	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0;
	private Parameters parameters;
	private String jobName;

	/** When set, fit regression mapper results are merged directly instead of through a reducer. */
	private boolean isEnhanceFitRegression = true;

	private Map<String, ACSerializable> redResults;

	@Override
	public void cancel() {
		log.debug("cancel");
		state = ACConstants.State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("getRecordChannels");
		//Here is the channel containing red_results
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				// The traversable yields exactly one channel; redResults must already be set by
				// setInputData before next is called.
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
		log.debug("getDescriptor");
		return new ACComponentDescriptor("stp",
				"stp_reducer",
				"reducer component of STP engine",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters paras) {
		log.debug("init");

		parameters = paras;
		ParamParser parser = ParamParser.getParser(parameters);
		jobName = parser.getString("jobType");
		state = ACConstants.State.Initialized;

		if (log.isDebugEnabled()) {
			log.debug("jobName: " + jobName);
		}

		// Fit regression merging stays on unless the parameter is given and false.
		if (parser.hasParam("enhanceFitRegression")) {
			isEnhanceFitRegression = parser.getBool("enhanceFitRegression");
		}
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	/** For fit regression we use a structured result by combining the mapper results, but not separate into parts.
	 *
	 * @param reducerResultsIter iterator over the mapper result records
	 * @return a substitution of the reducer result.
	 */
	protected Map<String, ACSerializable> runFitRegression(RecordIterator reducerResultsIter) {
		FitRegressionResult finalResult = null;

		/** We have a custom record channel which can handle the combined result, we filter it out
		 *  and use the aggregated result directly.
		 */
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);

		while (newIterator.hasNext()) {
			Record record = newIterator.next();

			FitRegressionResult mapResult =
					ACSerializationUtils.readObject(FitRegressionResult.class, record);

			// The first mapper result becomes the accumulator and later ones are merged into it,
			// so that first object is changed in place.
			if (finalResult == null) {
				finalResult = mapResult;
			} else {
				finalResult.merge(mapResult);
			}
		}

		// If finalResult is null, no results are reported.
		Map<String, ACSerializable> reducerResult = new HashMap<String, ACSerializable>();
		// With no mapper records the map stays empty rather than holding a null entry.
		if (finalResult != null) {
			reducerResult.put("1", finalResult);
		}

		return reducerResult;
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("setInputData");

		// Work runs only from the Initialized state, so a second call, or a call after cancel or
		// failure, does nothing.
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				/* Separate the shared data, if any, from the mapper results.*/
				RecordIterator mapperResultsIter = null;
				DataInput sharedData = null;
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				// Any channel not named "redSharedDataChannel" becomes the mapper results; if
				// several such channels arrive, only the last one is kept.
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					if ("redSharedDataChannel".equals(name)) {
						// Shared data is read from the first record of its channel only.
						sharedData = STPUtils.createDataInput(recordIter.next());
					} else {
						mapperResultsIter = recordIter;
					}
				}

				progress = 0.1F;

				if (log.isDebugEnabled()) {
					log.debug("jobName: " + jobName);
				}

				// Fit regression results are merged into one object here and never go through a
				// reducer, so shared data is not used on this path.
				if (isEnhanceFitRegression &&
					MapReduceJob.fromString(jobName) == MapReduceJob.FIT_REGRESSION_MODEL) {
					// Fit regression is actually structured data so there is no need to use a
					// reducer implementation to separate the results into different parts.
					redResults = runFitRegression(mapperResultsIter);
				} else {
					// Create a reducer instance for everyone else.
					Reducer reducer = STPMapReduceFactory.createReducer(jobName);
					reducer.initReducer(parameters, null, sharedData);

					reducer.mergeMapperResults(mapperResultsIter);

					redResults = reducer.getReduceResults();
				}
			}  catch (ACException e) {
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}

			// Progress and the Finished state are set only when no exception escaped the try
			// block.
			progress = 1;
			state = ACConstants.State.Finished;
		}
	}

	@Override
	public void release() {
	}
}
