/*
 * Runs the reduce step of a map/reduce job as a framework component. init stores the parameters,
 * reads the job type and an optional flag. setInputData then splits a shared-data channel from the
 * mapper results. It either merges regression fit results directly or hands them to a reducer
 * built for the job type. getRecordChannels exposes the resulting map as a single channel. state
 * moves from Loaded to Initialized, Running, and then Finished or Failed, while progress goes 0,
 * 0.1, 1.
 */
package com.qualara.ac.stp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * STP Reducer Component
 */
public class STPReduceComponent implements AnalyticComponent,Progressable,RecordProducer {

  
  // private properties
  private static final Logger log = LogManager.getLogger(STPReduceComponent.class);
  
  
  /**
   * setInputData proceeds only from Initialized, so a cancel before it makes that call a no-op.
   */
  private State state = State.Loaded;
  
  private float progress = 0;
  
  private Parameters parameters;
  
  private String jobName;
  
 

	/**
	 * Stays true unless the enhanceFitRegression parameter is present.
	 */
	private boolean isEnhanceFitRegression = true;
  
  /**
   * Filled only by a setInputData call that completes.
   */
  private Map<String, ACSerializable> redResults;
  
  @Override
  public void cancel() {
    log.debug("cancel");
    state = State.Canceled;
  }

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
    log.debug("getRecordChannels");
    return new Traversable<RecordChannel>() {

      // Yields exactly one channel: the first next clears the flag.
      boolean hasNext = true;

      @Override
      public boolean hasNext() {
        return hasNext;
      }

      @Override
      public RecordChannel next() {

        hasNext = false;
        return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
            "redResultsChannel", redResults);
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
    return new ACComponentDescriptor("stp", "stp_reducer",
        "reducer component of STP engine", SupportedParameters.getSupportedParameters());
  }

  @Override
  public void init(ComponentContext context, Parameters paras) {
    log.debug("init");
    this.parameters = paras;
    ParamParser parser = ParamParser.getParser(parameters);

    // The job type selects both the merge path and the reducer created in setInputData.
    jobName = parser.getString("jobType");
    
    
    
    state = State.Initialized;
    if (log.isDebugEnabled()) {
      log.debug("jobName: " + jobName);
    }

    if (parser.hasParam("enhanceFitRegression")){
			this.isEnhanceFitRegression = parser.getBool("enhanceFitRegression");
		}
  }

  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {}

  /**
	 * merge FitRegressionResult
	 */
	protected Map<String, ACSerializable> runFitRegression(
			RecordIterator reducerResultsIter) {
		// The first result read becomes the accumulator, and each later one is merged into it. No
		// input gives an empty map; otherwise the map has one entry under key "1".
		FitRegressionResult finalResult = null;
		// filter out DataTuples
		 RecordIterator newIterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);
		while (newIterator.hasNext()) {
			Record record = (Record) newIterator.next();
			FitRegressionResult mapResult = ACSerializationUtils.readObject(
					FitRegressionResult.class, record);
			if (finalResult == null) {
				finalResult = mapResult;
			} else {
				finalResult.merge(mapResult);
			}
		}	 

		Map<String, ACSerializable> reducerResult = new HashMap<String, ACSerializable>();
		if (finalResult != null) {
			reducerResult.put("1", finalResult);
		}

		return reducerResult;
	}
	
  @Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {
    log.debug("setInputData");
    // Ignores calls made before init or repeated after the first run.
    if (state != State.Initialized) {
      return;
    }

    state = State.Running;
    try {

      RecordIterator mapperResultsIter = null;
      DataInput sharedData = null;
     
      // get all the RecordIterator
      Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
      while (iter.hasNext()) {

        RecordChannel recordChannel = iter.next();

        String name = recordChannel.getName();        
        RecordIterator recordIter =  recordChannel.getRecordIterator();

        // Only the first record of the shared-data channel is read, and createDataInput returns
        // null unless its first field is opaque. Every other channel is treated as mapper results,
        // so with several such channels the last one seen is used.
        if ("redSharedDataChannel".equals(name)) {
          Record record = recordIter.next();
          sharedData = STPUtils.createDataInput(record);
          
        } else {
        	mapperResultsIter = recordIter;
        }

      }

      progress = 0.1f;

      if (log.isDebugEnabled()) {
        log.debug("jobName: " + jobName);
      }
			// The direct merge path skips the reducer factory and never uses sharedData.
			if (this.isEnhanceFitRegression
					&& (MapReduceJob.fromString(jobName) == MapReduceJob.FIT_REGRESSION_MODEL)) {
				redResults = runFitRegression(mapperResultsIter);
			} else {

				Reducer reducer = STPMapReduceFactory.createReducer(jobName);

				// The reducer receives the job parameters and the shared data, with null as its
				// second argument.
				reducer.initReducer(parameters, null, sharedData);

				reducer.mergeMapperResults(mapperResultsIter);
				redResults = reducer.getReduceResults();
			}
    } catch (ACException acException) {
      // Marks the failure and rethrows the ACException unchanged. Other exceptions are wrapped as
      // UNKNOWN_ERROR below.
      state = State.Failed;
      log.error("Error occurred:" + acException + "Error message:" + acException.getMessage(),
          acException);
      throw acException;
    } catch (Exception e) {
      state = State.Failed;
      log.error("Set input data error: " + e);
      throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    }

    // Reached only on success, because both catch blocks rethrow.
    progress = 1.0f;

    state = State.Finished;
  }

  @Override
  public void release() {}
}
