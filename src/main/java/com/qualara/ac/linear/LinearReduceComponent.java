/*
 * Merges mapper outputs on the reduce side of a linear-model job. `init` stores the parameters and
 * "jobMode". `setInputData` does its work once, after `init`: it reads an optional
 * "redSharedDataChannel" and takes the other channel as mapper results. For
 * `SelectSignMainEffects` it merges `HessianMatResult` objects directly, and for other jobs it
 * hands the results to a `Reducer` from `LinearMapReduceFactory`. `getRecordChannels` then emits
 * `redResults` as a single "redResultsChannel".
 */
package com.qualara.ac.linear;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.linear.base.LinearMapReduceFactory;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.base.MapReduceJob;
import com.qualara.ac.linear.hessianmatrix.HessianMatResult;
import com.qualara.ac.linear.settings.SupportedParameters;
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

public class LinearReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
	private final static Logger log = LogManager.getLogger(LinearReduceComponent.class);
	/**
	 * `setInputData` acts only while this is `Initialized`, so a repeated call, or one after
	 * `cancel`, does nothing.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0f;
	private Parameters parameters;
	private String jobName;
	/**
	 * Filled by `setInputData` and serialized by `getRecordChannels`.
	 */
	private Map<String, ACSerializable> redResults;

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("linear", "linear_reducer", "reducer component of linear engine",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		parameters = params;
		ParamParser parser = ParamParser.getParser(parameters);

		// "jobMode" picks the merge path in `setInputData`.
		jobName = parser.getString("jobMode");

		state = ACConstants.State.Initialized;
	}

	@Override
	public void release() {
		// do nothing
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
		// do not read any containers
	}

	/**
	 * merge the Hessian matrix results that were generated on each mapper node
	 * 
	 * @param reducerResultsIter
	 *            - records holding the serialized mapper results
	 */
	private Map<String, ACSerializable> mergeHessianMatResults(RecordIterator reducerResultsIter) {
		HessianMatResult finalResult = null;

		// The raw iterator may hold custom multi-chunk records; only the filtered view is
		// deserialized.
		RecordIterator newIterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);
		while (newIterator.hasNext()) {

			Record record = newIterator.next();

			HessianMatResult mapResult = ACSerializationUtils.readObject(HessianMatResult.class, record);

			// The first deserialized result becomes the accumulator, and each later result is
			// merged into that same object.
			if (finalResult == null) {
				finalResult = mapResult;
			} else {
				finalResult.merge(mapResult);
			}
		}

		Map<String, ACSerializable> reducerResult = new HashMap<>();
		// With no mapper records, an empty map is returned rather than a null entry.
		if (finalResult != null) {
			// The merged matrix is stored under the fixed key "1".
			reducerResult.put("1", finalResult);
		}
		return reducerResult;
	}

	/**
	 * read channels, including 1. shared data channel, which is read into the shared data input 2. mapper result
	 * channels, which are merged into the reducer results.
	 * 
	 * @param channels
	 *            - the input channels
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> channels) {
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				RecordIterator mapperResultsIter = null;
				DataInput sharedData = null;

				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(channels);
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();

					// The shared data comes from the first record of this channel only.
					if ("redSharedDataChannel".equals(name)) {
						sharedData = LinearUtils.createDataInput(recordIter.next());
						continue;
					}

					// Any other channel is taken as mapper output; with several, the last one
					// wins, and with none the iterator stays null.
					mapperResultsIter = recordIter;
				}
				progress = 0.1f;

				// Only this job merges Hessian matrices here; every other job goes through the
				// factory.
				if (jobName.equals(MapReduceJob.SelectSignMainEffects.toString())) {
					redResults = mergeHessianMatResults(mapperResultsIter);
				} else {
					LinearMapReduceFactory factory = new LinearMapReduceFactory();
					Reducer reducer = factory.createReducer(jobName);
					// No variable list is passed; the reducer works from the parameters and the
					// shared data alone.
					reducer.initReducer(parameters, null, sharedData);
					reducer.mergeMapperResults(mapperResultsIter);
					redResults = reducer.getReduceResults();
				}
			} catch (ACException e) {
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			}
			catch (Exception e) {
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e); // other (and unexpected) exceptions -> ACException generated with UNKNOWN_ERROR
				throw new ACException(e, ACMessages.UNKNOWN_ERROR); 
			}
			// Reached only on success, because both catch blocks rethrow.
			progress = 1f;
			state = ACConstants.State.Finished;
		}
	}

	@Override
	public void cancel() {
		state = ACConstants.State.Canceled;
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				// All of `redResults` goes out in one channel, so the traversal ends after the
				// first call.
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel",
						redResults);
			}
		};
	}
}
