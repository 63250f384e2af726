/*
 * Runs the reduce side of one CME MapReduce job and hands its results back as a single serialized
 * record channel. init reads the job name. setInputData then picks out the shared-data channel by
 * name and takes the other channel as the mapper output. It builds the matching reducer from
 * CMEMapReduceFactory and merges all mapper records through it into a map of serializable results.
 * getRecordChannels writes that map out in chunks, which the director's mergeFinalResults reads
 * back; it must be called after setInputData, since the map is filled only there.
 */
package com.qualara.ac.cme;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.cme.base.CMEMapReduceFactory;
import com.qualara.ac.cme.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CMEReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
  private static final Logger log = LogManager.getLogger(CMEReduceComponent.class);

  // Component state
  private ACConstants.State state = State.Loaded;

  private float progress = 0f;

  private Parameters parameters;

  // Jobname
  private String jobName;

  /*
   * ======================================================= AnalyticFramework Interface methods =======================================================
   */

  public ComponentDescriptor getDescriptor() {
    return new ACComponentDescriptor("cluster", "cme_reducer", "reducer component of cme engine", SupportedParameters.getSupportedParameters());
  }

  public void init(ComponentContext context, Parameters inputParams) {
    parameters = inputParams;
    ParamParser parser = ParamParser.getParser(parameters);

    // jobName is the major param to be determined for reducer component
    jobName = parser.getString("jobName");

    state = State.Initialized;
  }

  public void release() {
  }

  public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    // No containers as input
  }

  @SuppressWarnings("unchecked")
  public void setInputData(TraversableBuilder<RecordChannel> inputChannels) {
    if (log.isDebugEnabled()) {
      log.debug("enter setInputData");
    }

    // Works only from the Initialized state, so input is consumed at most once.
    if (state == State.Initialized) {
      state = State.Running;
      try {
        // deserialization
        RecordIterator mapperResultsIter = null;
        DataInput sharedData = null;

        // Unlike the mapper, this component does not filter the channels before splitting them by
        // name.
        Traversable<RecordChannel> iter = inputChannels.build();
        while(iter.hasNext()) {
          RecordChannel recordChannel = iter.next();
          String name = recordChannel.getName();
          RecordIterator recordIter = recordChannel.getRecordIterator();
          // Only the first record of the shared-data channel is read; every other channel is taken
          // as mapper output, and the last one is kept if several arrive.
          if ("redSharedDataChannel".equals(name)) {
            sharedData = ACSerializationUtils.createDataInput(recordIter.next());
          } else {
            mapperResultsIter = recordIter;
          }
        }

        progress = 0.1f;

        CMEMapReduceFactory factory = new CMEMapReduceFactory();
        // The job name picks the reducer implementation, so it has to match the job the mappers
        // ran.
        Reducer reducer = factory.createReducer(jobName);

        // The reducer is initialized with the parameters and shared data before any mapper records
        // are merged into it.
        reducer.initReducer(parameters, null, sharedData);
        reducer.mergeMapperResults(mapperResultsIter);

        // Results stay in memory until getRecordChannels serializes them.
        redResults = reducer.getReduceResults();

      } catch (ACException e) {
        state = State.Failed;
        log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
        throw e;
      } catch (Exception e) {
        state = State.Failed;
        log.error("Set input data error: " + e);
        throw new ACException(e, ACMessages.UNKNOWN_ERROR);
      }
      progress = 1f;
      state = State.Finished;
    }
    if (log.isDebugEnabled()) {
      log.debug("exit setInputData");
    }
  }

  public void cancel() {
    state = State.Canceled;
  }

  public float getProgress() {
    return progress;
  }

  /**
   * Null until setInputData completes; holds the reducer's named results.
   */
  private Map<String, ACSerializable> redResults;

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
    if (log.isDebugEnabled()) {
      log.debug("enter getRecordChannels");
    }

    return new Traversable<RecordChannel>() {
      boolean hasNext = true;

      @Override
      public boolean hasNext() {
        return hasNext;
      }

      @Override
      public RecordChannel next() {
        hasNext = false;

        // Packs the results into a custom multi-chunk channel; the director turns these chunks
        // back into records with RecordChannelHelper before deserializing one reducer result per
        // record.
        return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
            "redResultsChannel", redResults);
      }
    };
  }

}
