/*
 * Runs the reduce step of the descriptives engine. init reads the "mrJob" parameter, and
 * setInputData removes custom channels before passing the rest to runJob. runJob separates a
 * "redSharedDataChannel" from the channel of mapper results. Depending on the job, it turns the
 * shared bytes into either raw shared data or a serialized VarList. It then builds the job's
 * reducer, initializes it, merges the mapper results into it and stores its results.
 * getRecordChannels zips those results into a "redResultsChannel" when the single next() is
 * called.
 */
package com.qualara.ac.descriptives;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.mapred.DEMapReduceFactory;
import com.qualara.ac.descriptives.settings.DESupportedParameters;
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
import com.qualara.datarecord.DataVal.DataType;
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

/**
 * Reducer component of the descriptives engine.
 */
public class DescriptivesReduceComponent implements AnalyticComponent,
		Progressable, RecordProducer {

	private static final Logger log = LogManager
			.getLogger(DescriptivesReduceComponent.class);

	private Parameters parameters = null;
	private String mrJob = null;

	/**
	 * Filled by runJob and read by getRecordChannels, so setInputData must finish before that
	 * channel is taken.
	 */
	private Map<String, ACSerializable> reducerResult = null;

	private State deState = State.Loaded;

	/**
	 * Does nothing; the reduce step has no cancellation and no Canceled state.
	 */
	@Override
	public void cancel() {
	}

	@Override
	public float getProgress() {
		// Always reports 0, whatever stage the run is in.
		return 0;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(
				"descriptives",
				"descriptives_reducer",
				"reducer component of descriptives engine",
				DESupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		// Unlike the mapper component, keeps the parameters as given with no MutableParameters
		// wrapper.
		this.parameters = params;
		ParamParser parser = ParamParser.getParser(parameters);
		mrJob = parser.getString("mrJob");
		this.deState = State.Initialized;
	}

	@Override
	public void release() {
	}
	
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> paramTraversableBuilder) {
	}

	@Override
	public void setInputData(
			TraversableBuilder<RecordChannel> recordChannelIter) {
		// Runs only once, after init; any other state makes the call do nothing.
		if (this.deState == State.Initialized) {
			this.deState = State.Running;
			try {
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(recordChannelIter);
				runJob(mrJob, iter);
			} catch (ACException e) {
				deState = State.Failed;
				log.error("Error occurred:" + e + "Error message:"
						+ e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Reached only if runJob returns normally; a wrapped non-ACException leaves the state
			// Running.
			this.deState = State.Finished;
		}
	}

	/**
	 * read shared data according to job, and call merger, then store merge
	 * results to reducerResult
	 * 
	 * @param iter
	 */
	private void runJob(String job, Traversable<RecordChannel> iter) {
		// Stays null for the jobs that receive raw shared data, and also when no shared channel
		// arrives.
		VarList varList = null;
		RecordIterator mapperResultsIter = null;
		DataInput sharedData = null;
		while (iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			log.debug("Current channel name: " + name);
			RecordIterator it = ch.getRecordIterator();
			// The shared channel gives one record whose first field holds the bytes; any other
			// channel is taken as mapper results, and the last one seen wins.
			if (name.equals("redSharedDataChannel")) {
				Record inRec = it.next();
				DataVal val = inRec.getField(0);
				if (DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
					ByteArrayInputStream inStream = new ByteArrayInputStream(
							byteBuff.array());
					DataInput dataInput = new DataInputStream(inStream);
					try {
						// For example, job "dataDes" passes the unread stream to the reducer with
						// varList null, while a job such as "other" reads a VarList from the
						// stream and passes sharedData null.
						if (job.equals("dataDes")
								|| job.equals("multiKeyDataDes")
								|| job.equals("multiKeySelStrategy")) {
							sharedData = dataInput;
						} else {
							//shared data holds the variable list
							varList = new VarList();
							varList.readObject(dataInput);
							sharedData = null;
						}
					} catch (IOException e) {
						// A read failure of the VarList is reported as SERIALIZATION_ERROR.
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					}
				}
			} else {
				// mapper results
				mapperResultsIter = it;
			}
		}
		// The order matters: initReducer must come before mergeMapperResults, and the results are
		// read only after merging.
		Reducer reducer = new DEMapReduceFactory().createReducer(job);
		reducer.initReducer(parameters, varList, sharedData);
		reducer.mergeMapperResults(mapperResultsIter);
		reducerResult = reducer.getReduceResults();
	}

	
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return this.hasNext;
			}

			@Override
			public RecordChannel next() {
				this.hasNext = false;
				// Builds the zipped channel at the time next() is called, from whatever
				// reducerResult holds then.
				return DEUtility.generateZipCustomRecordChannel(
						"redResultsChannel", reducerResult );
			}
		};
	}
}
